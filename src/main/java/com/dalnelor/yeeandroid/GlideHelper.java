/*
 * Returns Glide's request manager for a Context or a Fragment, cast to GlideRequests so callers
 * get its narrowed return types.
 */
package com.dalnelor.yeeandroid;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideHelper {
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(Fragment frag) {
        return (GlideRequests) Glide.with(frag);
    }
}
