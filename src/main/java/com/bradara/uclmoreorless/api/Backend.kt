/*
 * Builds the Retrofit client for BackendInterface and adds an OkHttp interceptor that rewrites
 * every request before it is sent. It puts the match reference into the "{matchRef}" path segment,
 * adds user_uuid as a query parameter on non-POST calls, and sets JSON and locale headers. The
 * base URL is read from a string resource, with "{env}" replaced by the environment suffix.
 */
package com.bradara.uclmoreorless.api

import android.content.Context
import com.bradara.uclmoreorless.MoreOrLessGame
import com.bradara.uclmoreorless.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale

class Backend {
    companion object {
        fun create(context: Context, matchRef: String, userUUID: String?): BackendInterface {
            val okHttpBuilder = OkHttpClient.Builder()
            okHttpBuilder
                .addInterceptor { chain ->
                    val req = chain.request()
                    val reqBuild = req.newBuilder()
                    val urlBuild = req.url.newBuilder()
                    val url = req.url
                    // pathSegments are decoded, so the literal placeholder from the interface
                    // paths matches. indexOf gives -1 when it is absent, as for submit, and the
                    // path then stays as is.
                    val matchRefIndex = url.pathSegments.indexOf("{matchRef}")
                    if (matchRefIndex >= 0) {
                        urlBuild.setPathSegment(matchRefIndex, matchRef)
                    }

                    // Only POST (submit) skips user_uuid. A null or blank userUUID adds nothing.
                    if (!userUUID.isNullOrBlank() && req.method != "POST") {
                        urlBuild.addQueryParameter("user_uuid", userUUID)
                    }
                    reqBuild.header("accept", "application/json")
                    // The language tag comes from the default locale at request time, e.g.
                    // "en-US".
                    reqBuild.header("accept-language", Locale.getDefault().toLanguageTag())
                    chain.proceed(reqBuild.url(urlBuild.build()).build())
                }
            // "prod" leaves "{env}" empty. Any other environment gets "-int".
            val env = if (MoreOrLessGame.getEnv() == "prod") "" else "-int"
            return Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(context.getString(R.string.morl_api_url).replace("{env}", env))
                .build()
                .create(BackendInterface::class.java)
        }
    }
}
