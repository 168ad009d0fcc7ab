/*
 * OkHttp interceptor that passes the request URL through a fresh builder, rebuilds the request
 * with it, and proceeds down the chain.
 */
package com.bradara.feature.map.data

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // This cast throws ClassCastException if OkHttp supplies any other Chain type.
        val internalChain = chain as RealInterceptorChain
        val request = internalChain.request()

        val url = request.url.newBuilder()
            .build()

        val requestBuilder = request.newBuilder().apply {
            url(url)
        }

        return internalChain.proceed(requestBuilder.build())
    }
}
