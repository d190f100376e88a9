/*
 * Adapts ImageUrlSource models to Glide's URL loading. BaseGlideUrlLoader asks getUrl for a
 * string, caches the resulting GlideUrl in the given ModelCache, and passes it to the wrapped
 * stream loader.
 */
package com.dalnelor.yeeandroid.utils.imageloader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

public class ImageUrlModelLoader extends BaseGlideUrlLoader<ImageUrlSource> {
  public ImageUrlModelLoader(ModelLoader<GlideUrl, InputStream> urlLoader, ModelCache<ImageUrlSource, GlideUrl> modelCache) {
    super(urlLoader, modelCache);
  }

  /**
   * Width, height and options are ignored, so every requested size fetches the same URL.
   */
  @Override
  protected String getUrl(
          ImageUrlSource source, int width, int height, Options options) {
    return source.getUrl();
  }

  @Override
  public boolean handles(ImageUrlSource source) {
    return true;
  }
}
