/*
 * Extends Glide's RequestBuilder so that each chained option returns GlideRequest instead of the
 * base type. This keeps chains such as load(uri).centerCrop().override(w, h) typed. Each override
 * calls the same-named method in RequestBuilder and casts its result, adding no state or argument
 * handling of its own. GlideRequests.as creates the instances, passing its own Glide, request
 * manager and context to the constructor.
 */
package com.dalnelor.yeeandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only classes in this package, such as GlideRequests, can create
     * requests.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest)super.centerCrop();
    }

    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest)super.circleCrop();
    }

    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest)super.fitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the requested size by this factor. For example, 0.5 on a 200 by 100 target asks
        // for 100 by 50.
        return (GlideRequest)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the decoded size in pixels instead of taking the target view's size.
        return (GlideRequest)super.override(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri model) {
        return (GlideRequest)super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest)super.priority(priority);
    }

    @Override
    public GlideRequest<TranscodeType> signature(com.bumptech.glide.load.Key option) {
        return (GlideRequest)super.signature(option);
    }

    /**
     * The value's type Y must match the type the Option declares.
     */
    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y y) {
        return (GlideRequest)super.set(option, y);
    }

    /**
     * Chooses which stages of the load Glide keeps in its disk cache.
     */
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest)super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequest)super.transform(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest)super.downsample(strategy);
    }

    /**
     * Copies the options explicitly set in other onto this request, replacing any of the same kind
     * already set.
     */
    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> other) {
        return (GlideRequest)super.apply(other);
    }

    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideRequest)super.listener(listener);
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequest)super.decode(resourceClass);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest)super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest)super.load(string);
    }

    /**
     * With true, the load is limited to cached resources and does not go to the source.
     */
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean isEligibleForMemoryCache) {
        return (GlideRequest)super.onlyRetrieveFromCache(isEligibleForMemoryCache);
    }

    /**
     * centerInside, autoClone and lock add no behaviour of their own. They expose the parent's
     * methods with the narrowed type.
     */
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest)super.centerInside();
    }

    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // With true, the memory cache is bypassed for this load.
        return (GlideRequest)super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // Returns a separate builder, so options added to the copy do not change this one.
        return (GlideRequest)super.clone();
    }

    /**
     * In Glide, once options are locked a further change throws, while autoClone makes each
     * further change apply to a copy instead.
     */
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest)super.autoClone();
    }

    public GlideRequest<TranscodeType> lock() {
        return (GlideRequest)super.lock();
    }
}
