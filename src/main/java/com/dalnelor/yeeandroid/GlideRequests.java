/*
 * Extends Glide's RequestManager so that the request builders it hands out are GlideRequest
 * instances and the default options it keeps are GlideRequestOptions. as() is where new
 * GlideRequest objects are built. The typed load, asBitmap, asDrawable and downloadOnly methods
 * cast what the parent returns.
 */
package com.dalnelor.yeeandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public GlideRequest<Drawable> loadUri(Uri uri) {
        // loadUri is an extra name for load(Uri), returning a drawable request.
        return (GlideRequest)super.load(uri);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passes this manager as the request's manager, together with its own Glide and context.
        return new GlideRequest(this.glide, this, resourceClass, this.context);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest)super.load(string);
    }

    // Plain options are copied into a GlideRequestOptions before being applied
    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options that are already a GlideRequestOptions are passed on as they are, without a
        // copy.
        if(options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }

    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest)super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest)super.asDrawable();
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest)super.downloadOnly();
    }
}
