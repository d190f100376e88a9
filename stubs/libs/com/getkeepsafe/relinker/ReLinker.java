// Stand-in for ReLinker (com.getkeepsafe.relinker), served, but it loads native libraries, which this host
// can't: the libraries the app loads (mars-xlog, c++_shared) are stood in for by Java code on the class path,
// so loading one only records its name.
package com.getkeepsafe.relinker;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ReLinker {
    private static final Set<String> LOADED = new LinkedHashSet<>();

    private ReLinker() {
    }

    public static synchronized void loadLibrary(Context context, String library) {
        LOADED.add(library);
    }
}
