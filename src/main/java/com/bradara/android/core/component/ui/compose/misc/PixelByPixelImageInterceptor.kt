package com.bradara.android.core.component.ui.compose.misc

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

object PixelByPixelImageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val contentLength = response.body?.contentLength() ?: 0

        // An unknown length (-1) passes through, but a null body counts as 0 and is rejected along
        // with any body under 1000 bytes.
        if (response.isSuccessful && contentLength > -1 && contentLength < 1000) {
            response.close()
            throw IOException("Image too small 1x1")
        }
        return response
    }
}
