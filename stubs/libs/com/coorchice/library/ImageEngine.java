// Stand-in for SuperTextView (com.coorchice.library), which no registry serves: the place where
// the application installs the engine that loads images from URLs.
package com.coorchice.library;

import android.graphics.drawable.Drawable;

public final class ImageEngine {
    public interface Engine {
        void load(String url, Callback callback);
    }

    public interface Callback {
        void onCompleted(Drawable drawable);
    }

    private static Engine engine;

    public static void install(Engine engine) {
        ImageEngine.engine = engine;
    }
}
