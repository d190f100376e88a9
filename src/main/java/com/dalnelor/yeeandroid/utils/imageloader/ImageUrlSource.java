/*
 * Image model for Glide that exposes its source URL through getUrl.
 */
package com.dalnelor.yeeandroid.utils.imageloader;

public abstract interface ImageUrlSource extends com.github.piasy.biv.loader.glide.GlideModel {
  String getUrl();
}
