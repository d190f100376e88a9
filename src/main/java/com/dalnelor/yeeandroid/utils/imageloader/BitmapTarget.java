package com.dalnelor.yeeandroid.utils.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.o.l;
import com.bumptech.glide.request.h.i_2;
import com.bumptech.glide.request.h.j_2;

/**
 * Requests the bitmap at fixed dimensions and passes the same imageUrl to c on each load callback.
 */
public abstract class BitmapTarget implements j_2<Bitmap>, com.github.piasy.biv.loader.glide.c.d {
  private final int width;
  private final int height;
  private final String imageUrl;
  private com.bumptech.glide.request.c request;

  /**
   * Private, so width and height are always Integer.MIN_VALUE. Subclasses can supply only the URL.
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
  public void a() {
    // Intentionally doing nothing, can be overridden by subclasses.
  }

  @Override
  public void a(Bitmap resource,
                com.bumptech.glide.request.i.b<? super Bitmap> transition) {
    com.github.piasy.biv.loader.glide.c.a(imageUrl);
  }

  @Override
  public void a(Drawable placeholder) {
    com.github.piasy.biv.loader.glide.c.a(imageUrl);
  }

  /**
   * Stored here and returned by c(). It is null until this method has been called.
   */
  @Override
  public void a(com.bumptech.glide.request.c request) {
    this.request = request;
  }

  @Override
  public void a(i_2 cb) { /* Do nothing */ }

  /**
   * Unlike the other callbacks, this one passes the target itself along with imageUrl.
   */
  @Override
  public void b(Drawable placeholder) {
    com.github.piasy.biv.loader.glide.c.a(imageUrl, this);
  }

  @Override
  public final void b(i_2 cb) {
    // Hands the stored dimensions to the callback unchanged. If the check rejects them, it throws
    // instead of calling back.
    if (l.b(width, height)) {
      cb.a(width, height);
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
  public com.bumptech.glide.request.c c() {
    return request;
  }

  @Override
  public void c(Drawable placeholder) {
    com.github.piasy.biv.loader.glide.c.a(imageUrl);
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
