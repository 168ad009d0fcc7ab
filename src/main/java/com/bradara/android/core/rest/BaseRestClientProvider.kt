/*
 * Supplies shared parts for building an older Retrofit REST client. One OkHttp-backed client is
 * created lazily and kept for the whole process, while a converter and an interceptor builder are
 * made fresh on each call.
 */
package com.bradara.android.core.rest

import android.content.Context

import com.jakewharton.retrofit.Ok3Client
import com.bradara.android.core.api.OkHttpClientFactory
import com.bradara.android.core.rest.gson.CustomGsonConverter
import com.bradara.android.core.rest.util.RequestInterceptorBuilder

import kotlin.jvm.JvmStatic

import retrofit.client.Client
import retrofit.converter.Converter

@Deprecated("")
abstract class BaseRestClientProvider {

    companion object {
        @Volatile private var okClient: Client? = null

        @JvmStatic
        fun client(context: Context): Client {
            // This is double-checked locking. The field is volatile, and the second null check
            // inside the lock stops two threads from each creating a client.
            if (okClient == null) synchronized(BaseRestClientProvider::class.java) {
                if (okClient == null) {
                    okClient = CustomOkClient(
                            Ok3Client(
                                    OkHttpClientFactory.client(context)
                            )
                    )
                }
            }

            // The client cannot be null here because it is set under the lock before any thread
            // reaches this line.
            return okClient!!

        }

        @JvmStatic
        fun converter(): Converter {
            return CustomGsonConverter(RestClientFactory.gson())
        }

        @JvmStatic
        fun getInterceptorBuilder(context: Context): RequestInterceptorBuilder {
            // The application context is used so the builder does not hold on to a caller's
            // activity.
            return RequestInterceptorBuilder(context.applicationContext)
                    .withApiKeyHeader()
                    .addOfflineHeaderIfRequired()
        }
    }
}
