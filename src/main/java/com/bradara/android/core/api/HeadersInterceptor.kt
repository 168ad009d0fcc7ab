/*
 * Adds headers to outgoing OkHttp requests according to a mode fixed at construction. Mode 0 adds
 * an API key from string resources. Mode 1 only switches to cache-only reads when offline. Any
 * other mode adds an authorization header and applies the same offline cache rule, checked through
 * ConnectionUtils.
 */
package com.bradara.android.core.api

import android.content.Context
import android.net.ConnectivityManager
import com.bradara.android.core.util.ConnectionUtils
import com.bradara.uel.R
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Mode 0 and every mode other than 1 dereference context with !!, so they need a non-null context.
 * Mode 1 accepts null and then sends the request unchanged.
 */
class HeadersInterceptor(private val context: Context?, private val mode: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        when (mode) {
            0 -> {
                val request = chain.request().newBuilder()
                    .addHeader("x-api-key", context!!.getString(R.string.mobile_api_key))
                    .build()
                return chain.proceed(request)
            }
            1 -> {
                var request = chain.request()
                // Offline caching
                if(context != null){
                    val manager = context.applicationContext.getSystemService("connectivity") as? ConnectivityManager
                    val hasNetwork: Boolean = if (manager != null) {
                        val activeNetworkInfo = manager.activeNetworkInfo
                        activeNetworkInfo != null && activeNetworkInfo.isConnected
                    } else {
                        // Without a ConnectivityManager the network is assumed to be up, so no
                        // cache header is added.
                        true
                    }
                    if (!hasNetwork) {
                        // only-if-cached keeps OkHttp off the network and lets it serve a cached
                        // response no staler than max-stale seconds.
                        request = request.newBuilder()
                            .addHeader("Cache-Control", "public, only-if-cached, max-stale=2419200")
                            .build()
                    }
                }
                return chain.proceed(request)
            }
            else -> {
                return chain.request().newBuilder()
                    .addHeader("Authorization", context!!.getString(R.string.live_blog_authorization))
                    .apply {
                        if (!ConnectionUtils.isOnline(context.applicationContext)) {
                            addHeader("Cache-Control", "public, only-if-cached, max-stale=2419200")
                        }
                    }
                    .build().let { chain.proceed(it) }
            }
        }
    }
}
