/*
 * Fetches a VAST document with OkHttp and parses it with Simple XML, feeding every parsed response
 * into one shared VastHolder. It follows wrapper ad tag URIs one request at a time until an inline
 * ad is found. One loader serves one chain: requestedUrls holds every URL already requested, so a
 * wrapper that points back to one of them ends the chain instead of looping. Each chain ends by
 * posting either the holder or null to the callback on the main thread.
 */
package com.bradara.android.videoplayer.ad

import android.os.Handler
import android.os.Looper
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister

/**
 * The constructor is private, so chains are started through the companion load, which creates a
 * fresh loader with an empty holder and URL set.
 */
class VastLoader private constructor(
    private val okHttpClient: OkHttpClient,
    private val vastLoaderCallback: VastLoaderCallback
) : Callback {

    interface VastLoaderCallback {
        fun onVastLoadingFinished(vastHolder: VastHolder?)
    }

    private val vastHolder = VastHolder()
    private val serializer: Serializer = Persister()
    private val requestedUrls = mutableSetOf<String>()

    private fun callCallback(vastHolder: VastHolder?) {
        // OkHttp calls back on a background thread, so the result is posted to the main looper
        // before the callback sees it.
        Handler(Looper.getMainLooper()).post {
            vastLoaderCallback.onVastLoadingFinished(vastHolder)
        }
    }

    /**
     * Any parse exception yields null. The stream is closed in every case, and failures while
     * closing are ignored.
     */
    private fun parseStream(stream: InputStream?): Vast? =
        try {
            serializer.read(Vast::class.java, stream, false)
        } catch (exception: Exception) {
            null
        } finally {
            try {
                stream?.close()
            } catch (closeException: IOException) {
            }
        }

    /**
     * The timestamp is in seconds, e.g. 12345678 ms becomes "12345".
     */
    private fun prepareVastUrl(vastUrl: String): String = vastUrl
        .replace(VAST_TIMESTAMP_PLACEHOLDER, (System.currentTimeMillis() / 1000).toString())
        .replace(VAST_DESCRIPTION_PLACEHOLDER, VAST_DESCRIPTION_URL)

    fun load(vastUrl: String) {
        // The raw URL, before its placeholders are replaced, is what the loop check in onResponse
        // compares against.
        requestedUrls.add(vastUrl)
        val request = Request.Builder().get().url(prepareVastUrl(vastUrl)).build()
        FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), this)
    }

    override fun onFailure(call: Call, exception: IOException) = callCallback(null)

    override fun onResponse(call: Call, response: Response) {
        val vast = parseStream(response.body?.source()?.inputStream())
        if (vast != null) {
            vastHolder.add(vast)
            val adTag = vastHolder.adTagUri

            // This checks the shared holder, not just this response, so an inline ad found at any
            // depth ends the chain.
            if (vastHolder.hasInLine()) {
                callCallback(vastHolder)
            } else if (vast.isWrapper() && !adTag.isNullOrEmpty() && adTag !in requestedUrls) {
                load(adTag)
            } else {
                callCallback(null)
            }
        } else {
            callCallback(null)
        }
    }

    companion object {
        private const val VAST_TIMESTAMP_PLACEHOLDER = "[timestamp]"
        private const val VAST_DESCRIPTION_PLACEHOLDER = "[description_url]"
        private const val VAST_DESCRIPTION_URL = "http://description.example"

        fun load(okHttpClient: OkHttpClient, vastLoaderCallback: VastLoaderCallback, vastUrl: String) =
            VastLoader(okHttpClient, vastLoaderCallback).load(vastUrl)
    }
}
