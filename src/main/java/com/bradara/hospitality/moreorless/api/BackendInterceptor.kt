/*
 * Rewrites each outgoing request before it is sent. It puts the configured match number into a
 * literal "{matchRef}" path segment. It adds the logged-in user's id as a query parameter on
 * non-POST requests, and replaces the User-Agent, accept and accept-language headers. The URL
 * edits are built separately and attached to the request builder last, so all changes go to the
 * chain together.
 */
package com.bradara.hospitality.moreorless.api

import android.content.Context
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.core.library.GamingHubConstants
import com.bradara.gaminghub.core.library.getUserAgent
import com.bradara.uel.R
import okhttp3.Interceptor
import okhttp3.Response

class BackendInterceptor(private val matchRef: Int, private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request =
            original.newBuilder()

        val urlBuilder = original.url.newBuilder()

        // add match ref into url
        val matchRefIndex = original.url.pathSegments.indexOf("{matchRef}")
        // indexOf returns -1 when no segment is exactly "{matchRef}", so such URLs keep their path
        // unchanged.
        if (matchRefIndex >= 0) {
            urlBuilder.setPathSegment(matchRefIndex, matchRef.toString())
        }

        if (GamingHubAuthManager.isLoggedIn() && original.method != "POST") {
            urlBuilder.addQueryParameter("user_uuid", GamingHubAuthManager.getUser().value?.refId)
        }


        request.removeHeader("User-Agent")
            .addHeader(
                "User-Agent", context.getUserAgent(
                    context.getString(R.string.morl_game_id)
                )
            )
            .header("accept", "application/json")
            .header(
                "accept-language",
                GamingHubConstants.config["language"] as String? ?: "en"
            )
            .url(urlBuilder.build())

        return chain.proceed(request.build())
    }

}
