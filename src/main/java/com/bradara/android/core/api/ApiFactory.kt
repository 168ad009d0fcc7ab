package com.bradara.android.core.api

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class ApiFactory<out T> {

    /** Builds the API of this factory. */
    abstract fun with(context: Context): T

    protected open fun callAdapterFactory(): CallAdapter.Factory? = null

    /** Interceptors of this factory's APIs only, added to a copy of the shared client. */
    open fun interceptors(): List<Interceptor> = emptyList()

    /**
     * The Retrofit setup of this factory without converters, for factories that bring their own.
     */
    fun retrofitBuilder(context: Context, baseUrl: String): Retrofit.Builder {
        val okHttpClient = OkHttpClientFactory.client(context).let { shared ->
            val own = interceptors()
            if (own.isEmpty()) shared else shared.newBuilder().apply { own.forEach { addInterceptor(it) } }.build()
        }

        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .apply {
                if (callAdapterFactory() != null) {
                    callAdapterFactory()?.let { addCallAdapterFactory(it) }
                }
            }
    }

    fun createRetrofit(context: Context, baseUrl: String): Retrofit {
        return retrofitBuilder(context, baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(LegacyMoshiFactory.moshi))
            .addConverterFactory(EnumConverterFactory())
            .build()
    }
}

/**
 * Adds the language query parameter, upper-cased (e.g. "EN"), to every request.
 */
fun setLanguageInterceptor(language: String) = Interceptor { chain ->
    val url = chain.request().url.newBuilder().addQueryParameter("language", language.uppercase()).build()
    chain.proceed(chain.request().newBuilder().url(url).build())
}
