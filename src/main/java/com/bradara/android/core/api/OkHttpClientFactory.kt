/*
 * Lazily builds the shared OkHttpClient with double-checked locking and keeps it in client. Every
 * later call returns that instance, whatever Context it passes.
 */
package com.bradara.android.core.api

import android.content.Context
import com.bradara.uel.R
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Holds the one OkHttp client that every API of the app is built on.
 */
object OkHttpClientFactory {

    /**
     * Volatile makes a client published by one thread visible to the unlocked first null check in
     * other threads.
     */
    @Volatile
    var client: OkHttpClient? = null

    val lock = Any()

    @JvmStatic
    fun client(context: Context): OkHttpClient {
        // The repeated check inside the lock stops two threads that both saw null from each
        // building a client.
        return client ?: synchronized(lock) {
            client ?: OkHttpClient
                .Builder()
                .apply {
                    // 10 * 1024 * 1024 gives 10,485,760 bytes of disk cache under the app's cache
                    // directory.
                    cache(Cache(File(
                        context.applicationContext.cacheDir.absolutePath, "okHttpCache"), 10 * 1024 * 1024.toLong()))
                    addInterceptor(HttpLoggingInterceptor().apply {
                        level = BuildConfig.OKHTTP3_LOG_LEVEL
                    })
                    addInterceptor(HeadersInterceptor(context.applicationContext, 1))

                    // Interceptors run in the order they are added. A non-empty mobile_api_key
                    // adds a second HeadersInterceptor here; otherwise UserAgentInterceptor(1)
                    // takes this slot.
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
                .also { client = it }
        }

    }
}
