/*
 * Adds the app's User-Agent, a JSON Accept header and, when configured, an API key to each
 * outgoing request before passing it on down the OkHttp chain.
 */
package com.bradara.gaminghub.core.library.api

import android.content.Context

import com.bradara.gaminghub.core.library.R
import com.bradara.gaminghub.core.library.getUserAgent

import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor(
    private val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // Removing first leaves exactly one User-Agent, since addHeader appends rather than
        // replaces.
        builder.removeHeader("User-Agent")
        builder.addHeader("User-Agent", context.getUserAgent())
        builder.addHeader("Accept", "application/json")
        // When the key resource is blank, no x-api-key header is sent at all.
        context.getString(R.string.fsp_api_key).takeIf(String::isNotBlank)?.let {
            builder.addHeader("x-api-key", it)
        }
        return chain.proceed(builder.build())
    }

}
