/*
 * Tells Glide how to turn an ImageUrlSource into an InputStream: build wraps Glide's
 * GlideUrl-to-stream loader in an ImageUrlModelLoader.
 */
package com.dalnelor.yeeandroid.utils.imageloader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class ImageUrlLoaderFactory implements ModelLoaderFactory<ImageUrlSource, InputStream> {
  /**
   * One cache of up to 500 URL lookups, shared by every loader this factory builds and left
   * untouched by teardown.
   */
  private ModelCache imageCache = new ModelCache<>(500);

  @Override
  public ModelLoader<ImageUrlSource, InputStream> build(MultiModelLoaderFactory multiFactory) {
    ModelLoader urlLoader = multiFactory.build(GlideUrl.class, InputStream.class);

    return new ImageUrlModelLoader(urlLoader, imageCache);
  }

  @Override
  public void teardown() { /* Do nothing on teardown */ }
}
