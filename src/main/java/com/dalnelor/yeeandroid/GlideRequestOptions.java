/*
 * Extends Glide's RequestOptions so that each option method returns GlideRequestOptions. This
 * keeps chains such as new GlideRequestOptions().centerCrop().override(w, h) typed. Each override
 * calls the parent method and casts its result, adding no state or behaviour. GlideRequests
 * depends on this type: any plain RequestOptions it is given is wrapped in a new
 * GlideRequestOptions before Glide stores it.
 */
package com.dalnelor.yeeandroid;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideRequestOptions dontAnimate() {
        // Like the other overrides, this returns the parent's return value.
        return (GlideRequestOptions)super.dontAnimate();
    }

    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions)super.centerCrop();
    }

    @Override
    public GlideRequestOptions circleCrop() {
        return (GlideRequestOptions)super.circleCrop();
    }

    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions)super.fitCenter();
    }

    @Override
    public GlideRequestOptions dontTransform() {
        // Removes the transformations set so far, such as one from centerCrop, so call order
        // decides whether a transformation survives.
        return (GlideRequestOptions)super.dontTransform();
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        // Width and height are in pixels and replace the target's own size.
        return (GlideRequestOptions)super.override(width, height);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions)super.priority(priority);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key option) {
        return (GlideRequestOptions)super.signature(option);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y y) {
        return (GlideRequestOptions)super.set(option, y);
    }

    /**
     * Selects what Glide writes to and reads from its disk cache for requests using these options.
     */
    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions)super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.transform(transformation);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions)super.downsample(strategy);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> other) {
        // Copies only the options explicitly set in other into this set, which is how
        // GlideRequests turns plain options into this type.
        return (GlideRequestOptions)super.apply(other);
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions)super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions onlyRetrieveFromCache(boolean isEligibleForMemoryCache) {
        return (GlideRequestOptions)super.onlyRetrieveFromCache(isEligibleForMemoryCache);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions)super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions clone() {
        // Returns an independent copy, so later changes to either object do not reach the other.
        return (GlideRequestOptions)super.clone();
    }
}
