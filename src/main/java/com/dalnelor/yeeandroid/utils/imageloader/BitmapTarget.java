/*
 * Glide target that loads a bitmap at its original size and reports download progress for one
 * image URL. onLoadStarted registers this target with GlideProgressSupport under that URL.
 * onResourceReady, onLoadFailed and onLoadCleared each remove the registration, so it is released
 * however the load ends. The lifecycle hooks do nothing, and the progress-listener methods are
 * left to subclasses.
 */
package com.dalnelor.yeeandroid.utils.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.github.piasy.biv.loader.glide.GlideProgressSupport;

public abstract class BitmapTarget implements Target<Bitmap>, GlideProgressSupport.ProgressListener {
  private final int width;
  private final int height;
  private final String imageUrl;
  private Request request;

  /**
   * Reached only through the protected constructor, which passes Integer.MIN_VALUE for both
   * dimensions.
   */
  private BitmapTarget(int width, int height, String imageUrl) {
    this.width = width;
    this.height = height;
    this.imageUrl = imageUrl;
  }

  protected BitmapTarget(String imageUrl) {
    // Target#SIZE_ORIGINAL for both dimensions
    this(Integer.MIN_VALUE, Integer.MIN_VALUE, imageUrl);
  }

  @Override
  public void onDestroy() {
    // Intentionally doing nothing, can be overridden by subclasses.
  }

  @Override
  public void onResourceReady(Bitmap resource,
                Transition<? super Bitmap> transition) {
    GlideProgressSupport.forget(imageUrl);
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    GlideProgressSupport.forget(imageUrl);
  }

  /**
   * Stored here and returned by getRequest(). It is null until this method has been called.
   */
  @Override
  public void setRequest(Request request) {
    this.request = request;
  }

  @Override
  public void removeCallback(SizeReadyCallback cb) { /* Do nothing */ }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    GlideProgressSupport.expect(imageUrl, this);
  }

  @Override
  public final void getSize(SizeReadyCallback cb) {
    // With both dimensions at Integer.MIN_VALUE, the SIZE_ORIGINAL value, the check passes and the
    // callback gets that pair, which asks Glide for the unscaled image. The exception is reached
    // only if a dimension is neither positive nor SIZE_ORIGINAL.
    if (Util.isValidDimensions(width, height)) {
      cb.onSizeReady(width, height);
    } else {
      throw new IllegalArgumentException(
              "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                      + " width: "
                      + width
                      + " and height: "
                      + height
                      + ", either provide dimensions in the constructor"
                      + " or call override()");
    }
  }

  @Override
  public Request getRequest() {
    return request;
  }

  @Override
  public void onLoadFailed(Drawable placeholder) {
    GlideProgressSupport.forget(imageUrl);
  }

  @Override
  public void onStart() {
    // Intentionally doing nothing, can be overridden by subclasses.
  }

  @Override
  public void onStop() {
    // Intentionally doing nothing, can be overridden by subclasses.
  }
}
