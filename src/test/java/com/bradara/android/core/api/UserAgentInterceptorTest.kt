/*
 * Checks UserAgentInterceptor by running a real OkHttpClient call through it. A second interceptor
 * captures the request and answers without touching the network. The tests then compare the
 * User-Agent values that reached that point. Mode 0 must replace the caller's header with a single
 * app-built value, and mode 1 must pass the header on unchanged.
 */
package com.bradara.android.core.api

import android.app.Application
import android.os.Build
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserAgentInterceptorTest {

    /**
     * The capturing interceptor is added after UserAgentInterceptor, so it sees the request as
     * that interceptor left it. It never calls proceed and builds an empty 200 itself, so the call
     * stays in-process. execute() is synchronous, so sent is set before the return. The !! throws
     * if UserAgentInterceptor answers without calling the next interceptor.
     */
    private fun send(mode: Int, request: Request): Request {
        var sent: Request? = null
        val answer = Interceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("".toResponseBody()).build()
        }
        OkHttpClient.Builder().addInterceptor(UserAgentInterceptor(mode)).addInterceptor(answer).build()
            .newCall(request).execute().close()
        return sent!!
    }

    @Test
    fun `mode 0 sends exactly one user agent naming the app and the Android release`() {
        // Only the mode 0 test sets the shared configuration, and it sets it before the request is
        // sent.
        UefaCoreApiConfiguration.currentConfigurationApi = UefaCoreApiConfiguration(Build.VERSION.RELEASE)
        val request = Request.Builder().url("https://localhost:2140/v1/matches").header("User-Agent", "okhttp").build()

        // headers() returns every value under the name, so a one-item list shows "okhttp" was
        // replaced and not joined by a second header.
        val agents = send(0, request).headers("User-Agent")

        assertEquals(listOf("EUROPA_ANDROID/11.6.2 (com.example.app; build:1643644337; Android15)"), agents)
    }

    @Test
    fun `mode 1 leaves the request as it is`() {
        val request = Request.Builder().url("https://localhost:2140/v1/matches").header("User-Agent", "okhttp").build()

        // The single caller-supplied value must come through as the only one.
        assertEquals(listOf("okhttp"), send(1, request).headers("User-Agent"))
    }
}
