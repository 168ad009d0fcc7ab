/*
 * In mode 0, replaces the User-Agent header with one built from the shared configuration instance.
 * Every other mode sends the request unchanged.
 */
package com.bradara.android.core.api

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val mode: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        when (mode) {
            0 -> {
                val originalRequest = chain.request()
                return originalRequest.newBuilder()
                        .removeHeader("User-Agent")
                        .apply {
                            UefaCoreApiConfiguration.currentConfigurationApi.apply {
                                // The header takes the form appName_ANDROID/11.6.2 (packageName;
                                // build:1643644337; Android13) for osVersion "13". There is no
                                // space after Android, and a null osVersion prints as "null".
                                val userAgent =
                                    "${appName}_ANDROID/$apiVersion ($packageName; build:$buildNumber; Android$osVersion)"
                                addHeader("User-Agent", userAgent)
                            }
                        }.build().let { chain.proceed(it) }
            }
            1 -> {
                return chain.proceed(chain.request())
            }
            else -> {
                return chain.proceed(chain.request())
            }
        }
    }
}
