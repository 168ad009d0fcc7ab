package com.bradara.android.core.api

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.bradara.uel.R
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal abstract class ApiFactory<out T> {

    protected open fun callAdapterFactory(): CallAdapter.Factory? = null

    fun createRetrofit(context: Context, baseUrl: String): Retrofit {
        val retrofitBuilder = Retrofit.Builder()

        // All factories share one client. The second null check inside the lock stops two threads
        // from building it twice, and later context arguments are ignored.
        val okHttpClient = OkHttpClientFactory.client ?: synchronized(OkHttpClientFactory.lock) {
            OkHttpClientFactory.client ?: OkHttpClient
                .Builder()
                .apply {
                    // The disk cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes under the
                    // app cache directory.
                    cache(Cache(File(
                        context.applicationContext.cacheDir.absolutePath, "okHttpCache"), 10 * 1024 * 1024.toLong()))
                    // Interceptors run in the order they are added, so logging sees each request
                    // before the header interceptors change it.
                    addInterceptor(HttpLoggingInterceptor().apply {
                        level = BuildConfig.OKHTTP3_LOG_LEVEL
                    })
                    addInterceptor(HeadersInterceptor(context.applicationContext, 1))

                    // With an empty mobile_api_key, this slot gets a user-agent interceptor
                    // instead of the keyed headers one.
                    addInterceptor(
                        if (context.getString(R.string.mobile_api_key).isNotEmpty()) {
                            HeadersInterceptor(context.applicationContext, 0)
                        } else {
                            UserAgentInterceptor(1)
                        }
                    )

                    addInterceptor(UserAgentInterceptor(0))
                }
                .build()
                .also { OkHttpClientFactory.client = it }
        }

        return retrofitBuilder
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(LegacyMoshiFactory.moshi))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(EnumConverterFactory())
            .apply {
                if (callAdapterFactory() != null) {
                    callAdapterFactory()?.let { addCallAdapterFactory(it) }
                }
            }
            .build()
    }
}
