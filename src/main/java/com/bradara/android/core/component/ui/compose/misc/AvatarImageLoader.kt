/*
 * Lazily builds one Coil ImageLoader whose OkHttp client routes each request through
 * PixelByPixelImageInterceptor, then returns that cached instance on later calls; @Synchronized
 * stops concurrent first calls from building two.
 */
package com.bradara.android.core.component.ui.compose.misc

import android.content.Context
import coil.ImageLoader
import okhttp3.OkHttpClient

object AvatarImageLoader {
    private var imageLoader: ImageLoader? = null

    @Synchronized
    fun getImageLoader(context: Context): ImageLoader {
        return imageLoader ?: run {
            val loader = ImageLoader.Builder(context).okHttpClient {
                OkHttpClient.Builder().addInterceptor(PixelByPixelImageInterceptor).build()
            }.build()
            imageLoader = loader
            loader
        }
    }
}
