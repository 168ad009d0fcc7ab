/*
 * Supplies React Native's networking with OkHttp clients. Every client from one instance shares a
 * single 20 MB disk cache in the app cache directory, but each gets its own new cookie jar
 * container.
 */
package com.bradara.ucl.rest

import android.content.Context
import com.facebook.react.modules.network.OkHttpClientFactory
import com.facebook.react.modules.network.ReactCookieJarContainer
import okhttp3.Cache
import okhttp3.OkHttpClient

class CustomRnNetworkModule(context: Context) : OkHttpClientFactory {
    private val cache = Cache(context.cacheDir, CACHE_SIZE_20_MB.toLong())

    override fun createNewNetworkModuleClient(): OkHttpClient =
        OkHttpClient.Builder()
            .cache(cache)
            .cookieJar(ReactCookieJarContainer())
            .build()

    companion object {
        // 20 × 1024 × 1024 = 20,971,520 bytes.
        private const val CACHE_SIZE_20_MB = 20 * 1024 * 1024
    }
}
