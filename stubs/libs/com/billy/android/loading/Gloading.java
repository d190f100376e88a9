// Stand-in for Gloading (com.billy.android.loading), which no registry serves: status views
// (loading, empty, failed ...) shown over a wrapped view, written from this project's calls.
package com.billy.android.loading;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class Gloading {
    /** Gives the view for a status; convertView is the one it gave for that status before, if any. */
    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    private static boolean debug;
    private static Gloading defaultGloading;
    private final Adapter adapter;

    private Gloading(Adapter adapter) {
        this.adapter = adapter;
    }

    public static void debug(boolean show) {
        debug = show;
    }

    public static void initDefault(Adapter adapter) {
        defaultGloading = new Gloading(adapter);
    }

    public static Gloading from(Adapter adapter) {
        return new Gloading(adapter);
    }

    /** Puts a frame in the view's place in its parent, holding the view and later its status views. */
    public Holder wrap(View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            group.removeViewAt(index);
            if (params != null) group.addView(wrapper, index, params);
            else group.addView(wrapper, index);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(adapter, wrapper, view);
    }

    public static class Holder {
        private final Adapter adapter;
        private final FrameLayout wrapper;
        private final View content;
        private final SparseArray<View> statusViews = new SparseArray<>();

        Holder(Adapter adapter, FrameLayout wrapper, View content) {
            this.adapter = adapter;
            this.wrapper = wrapper;
            this.content = content;
        }

        public Context getContext() {
            return wrapper.getContext();
        }

        /** Shows the adapter's view for this status over the hidden content, and hides the others. */
        public void showLoadingStatus(int status) {
            View old = statusViews.get(status);
            View view = adapter.getView(this, old, status);
            if (debug) Log.d("Gloading", "status " + status + " -> " + view);
            if (view == null) return;
            if (old != null && old != view) wrapper.removeView(old);
            statusViews.put(status, view);
            if (view.getParent() != wrapper) {
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                wrapper.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            for (int i = 0; i < statusViews.size(); i++) {
                statusViews.valueAt(i).setVisibility(statusViews.valueAt(i) == view ? View.VISIBLE : View.GONE);
            }
            content.setVisibility(View.INVISIBLE);
        }

        /** Shows the content and hides every status view. */
        public void showLoadSuccess() {
            if (debug) Log.d("Gloading", "load success");
            for (int i = 0; i < statusViews.size(); i++) statusViews.valueAt(i).setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        }
    }
}
