/*
 * OkHttp interceptor that rebuilds each outgoing request with a User-Agent from the shared library
 * helper, a JSON Accept header and an Accept-Language taken from GamingHubConstants.config.
 */
package com.bradara.hospitality.predictor.core.api

import android.content.Context
import com.bradara.gaminghub.core.library.GamingHubConstants
import com.bradara.gaminghub.core.library.getUserAgent
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val context: Context, private val appName: String): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Removing the header first leaves exactly one User-Agent. Accept-Language is sent empty
        // when config has no language entry.
        val request = chain.request().newBuilder()
            .removeHeader("User-Agent")
            .addHeader("User-Agent", context.getUserAgent(appName))
            .header("Accept", "application/json")
            .header("Accept-Language", GamingHubConstants.config["language"] as String? ?: "")
            .build()
        return chain.proceed(request)
    }
}
