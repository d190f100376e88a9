/*
 * Configures Glide for the whole app: a disk cache that prefers external cache storage, and a
 * loader so ImageUrlSource models can be fetched as an InputStream through ImageUrlLoaderFactory.
 */
package com.dalnelor.yeeandroid

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import com.dalnelor.yeeandroid.utils.imageloader.ImageUrlLoaderFactory
import com.dalnelor.yeeandroid.utils.imageloader.ImageUrlSource
import java.io.InputStream

class YeeGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 1024 * 1024 * 1024L is 1,073,741,824 bytes (1 GiB); the L makes the last multiply, and
        // so the result, a Long.
        val diskCacheSizeBytes = 1024 * 1024 * 1024L
        builder
            .setDiskCache(
                ExternalPreferredCacheDiskCacheFactory(
                    context,
                    diskCacheSizeBytes
                )
            )
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        glide.registry
            .append(
                ImageUrlSource::class.java,
                InputStream::class.java,
                ImageUrlLoaderFactory()
            )
    }
}
