/*
 * Checks that VastLoader turns an inline VAST 3.0 document into a VastHolder with its mp4 file,
 * click-through, impression and tracking URLs. An OkHttp interceptor answers every request with
 * the fixed document, so no network is used. The loader reports through its callback, so the test
 * polls against a deadline and idles Robolectric's main looper between checks, letting a result
 * posted to that looper arrive.
 */
package com.bradara.android.videoplayer.ad

import android.app.Application
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** J16: the pre-roll's VAST document is read into a playable ad (mp4, click-through, trackings). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VastLoaderTest {

    /**
     * The MediaFile URL has spaces around it, and the mp4Video assertion below expects it without
     * them.
     */
    private val vast = """
        <VAST version="3.0"><Ad id="1"><InLine>
          <Impression>https://ads.example/imp</Impression>
          <Creatives><Creative><Linear>
            <TrackingEvents><Tracking event="start">https://ads.example/start</Tracking></TrackingEvents>
            <VideoClicks><ClickThrough>https://ads.example/click</ClickThrough></VideoClicks>
            <MediaFiles><MediaFile type="video/mp4" delivery="progressive"> https://ads.example/ad.mp4 </MediaFile></MediaFiles>
          </Linear></Creative></Creatives>
        </InLine></Ad></VAST>
    """.trimIndent()

    @Test
    fun anInlineVastLoadsAsAPlayableAd() {
        // The ad server's answer, served to the loader's client.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(vast.toResponseBody("application/xml".toMediaType())).build()
        }.build()
        // result and done are set by the callback and read by the polling loop below.
        var result: VastHolder? = null
        var done = false
        VastLoader.load(client, object : VastLoader.VastLoaderCallback {
            override fun onVastLoadingFinished(vastHolder: VastHolder?) {
                result = vastHolder
                done = true
            }
        }, "https://ads.example/vast?t=[timestamp]")
        // The wait is capped at ten seconds. If the callback never fires, result stays null and
        // the !! below fails the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Runs whatever was posted to the paused main looper, where the callback may be
            // delivered.
            ShadowLooper.idleMainLooper()
        }

        val holder = result!!
        assertTrue(holder.isPlayable)
        assertEquals("https://ads.example/ad.mp4", holder.mp4Video)
        assertEquals("https://ads.example/click", holder.clickThrough)
        assertEquals(listOf("https://ads.example/imp"), holder.impressions)
        // Trackings are looked up by the Tracking element's event attribute. The document has
        // exactly one start tracking, so single() holds.
        assertEquals("https://ads.example/start", holder.getTrackings("start")!!.single().url)
    }
}
