/*
 * Adds a "buster" query parameter to GET requests whose last path segment maps to a get-endpoint
 * slug, and after successful calls to post-endpoint slugs tells the bust use case which cached
 * endpoints to invalidate, based on the response's meta.retVal. The request is rewritten first,
 * then sent, then its whole body is read as a string and parsed. Because reading consumes the
 * body, a new body is built from that same string before returning. The suspending use cases are
 * called through runBlocking, so they block the OkHttp calling thread.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network.interceptor

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradara.gaminghub.uclfantasy.business.domain.buster.PostEndpointSlug
import com.bradara.gaminghub.uclfantasy.business.domain.buster.isBusterPostEndPointSlug
import com.bradara.gaminghub.uclfantasy.business.domain.buster.toBusterGetEndpointSlug
import com.bradara.gaminghub.uclfantasy.business.domain.buster.toBusterPostEndPointSlug
import com.bradara.gaminghub.uclfantasy.business.interactor.buster.BustEndpointUseCase
import com.bradara.gaminghub.uclfantasy.business.interactor.buster.GetOrUpdateGetBusterStringUseCase
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import java.lang.reflect.Type
import java.nio.charset.Charset
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer

class BusterInterceptor @Inject constructor(
    private val gson: Gson,
    private val bustEndpointUseCase: BustEndpointUseCase,
    private val getOrUpdateGetBusterStringUseCase: GetOrUpdateGetBusterStringUseCase
) : Interceptor {

    companion object {
        private const val TAG = "BusterResponseIntercept"
    }

    // Represents the type BaseResponse<Any>
    private val baseResponseType: Type =
        TypeToken.getParameterized(BaseResponse::class.java, Any::class.java).type

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request rewrite must run before the response step, because the response step takes
        // its endpoint slug from the rewritten request's URL.
        return performResponseBusting(chain, performRequestBustingAndGetNewRequest(chain))
    }

    /**
     * Returns null when the segment is null or has no get-endpoint slug; otherwise the use case
     * supplies the buster string for that slug.
     */
    private suspend fun getBuster(endPointString: String?): String? {
        return endPointString?.toBusterGetEndpointSlug()?.let {
            getOrUpdateGetBusterStringUseCase.invoke(it)
        }
    }

    private fun performRequestBustingAndGetNewRequest(chain: Interceptor.Chain): Request {
        val request = chain.request()

        val originalHttpUrl = request.url
        // Only the last path segment decides the slug, so "/api/x/feed?y=1" is matched on "feed".
        val endPointString = originalHttpUrl.pathSegments.lastOrNull()
        val newRequest = if (request.method == "GET" && shouldUseBuster(endPointString)) {
            // shouldUseBuster has already confirmed a slug, so getBuster can only be null here if
            // the use case itself returns null.
            val cacheBuster = runBlocking { getBuster(endPointString) }
            // Update request URL
            val newUrl = originalHttpUrl.newBuilder()
                .addQueryParameter("buster", cacheBuster)
                .build()
            request.newBuilder()
                .url(newUrl)
                .build()
        } else {
            // Requests that are not GET, or that have no matching slug, pass through unchanged.
            request.newBuilder()
                .build()
        }
        return newRequest
    }

    private fun performResponseBusting(chain: Interceptor.Chain, request: Request): Response {
        val endPointString = request.url.pathSegments.lastOrNull()
        val response = chain.proceed(request)

        val responseBody = response.body
        // The body is read fully into memory here and can't be read again, so every later step
        // uses content.
        val content = responseBody?.string().toString()
        if (response.isSuccessful && isBusterPostEndPointSlug(endPointString ?: "")) {
            try {
                Logger.i("performResponseBusting: PostEndpointSlug:${endPointString?.toBusterPostEndPointSlug()}")

                val responseModel: BaseResponse<Any> =
                    gson.fromJson(content, baseResponseType)
                // retVal 1 busts whatever the post slug maps to.
                if (responseModel.meta.retVal == 1) {
                    // bust endpoints
                    endPointString?.toBusterPostEndPointSlug()?.let {
                        runBlocking {
                            bustEndpointUseCase.invoke(it)
                        }
                    }
                }
                if (endPointString?.toBusterPostEndPointSlug() == PostEndpointSlug.RE_JOIN) {
                    // For RE_JOIN, retVal 1, 2 or 3 also busts RE_JOIN, so retVal 1 invokes it
                    // twice: once above and once here.
                    if (listOf(1, 2, 3).contains(responseModel.meta.retVal)) {
                        runBlocking {
                            bustEndpointUseCase.invoke(PostEndpointSlug.RE_JOIN)
                        }
                    }
                }
                if (endPointString?.toBusterPostEndPointSlug() == PostEndpointSlug.TEAM_CREATE) {
                    // A failed TEAM_CREATE busts TEAM_CREATE_ERROR instead of the normal mapping.
                    if (responseModel.meta.retVal != 1) {
                        runBlocking {
                            bustEndpointUseCase.invoke(PostEndpointSlug.TEAM_CREATE_ERROR)
                        }
                    }
                }

            } catch (e: Exception) {
                // Parse or use-case failures are only logged, and the response is still returned.
                Logger.e(TAG, "intercept: ", e)
            } catch (e: Throwable) {
                Logger.e(TAG, "intercept: ", e)
            }

        }
        val newBody =  responseBody
        val newResponse = response.newBuilder()

        // Get content type and its charset, adding utf-8 when none is given
        var contentType: MediaType? = newBody?.contentType()
        var charset: Charset = Charsets.UTF_8
        if (contentType != null) {
            val contentCharset = contentType.charset()
            if (contentCharset == null) {
                // For example, "application/json" becomes "application/json; charset=utf-8",
                // matching the UTF-8 default above.
                contentType = "$contentType; charset=utf-8".toMediaType()
            } else {
                charset = contentCharset
            }
        }

        // Write updated body to buffer
        val buffer = Buffer()
        // The string is re-encoded with the body's own charset, so the new body's bytes can differ
        // in length from the original; bufferSize reflects the new length.
        buffer.writeString(content, 0, content.length, charset)

        // Get buffer size
        val bufferSize = buffer.size

        // Replace the consumed body
        newResponse.body(buffer.asResponseBody(contentType, bufferSize))
        return newResponse.build()
    }

    /**
     * True exactly when the segment maps to a get-endpoint slug.
     */
    private fun shouldUseBuster(endPointString: String?): Boolean {
        return (endPointString?.toBusterGetEndpointSlug()) != null
    }

}
