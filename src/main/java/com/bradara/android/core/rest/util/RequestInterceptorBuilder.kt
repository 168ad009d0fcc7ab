/*
 * Collects optional headers and query parameters through chained calls, then builds a Retrofit
 * RequestInterceptor that applies them to each request. Each with-style call stores a value and
 * returns the same builder, and fields left null are skipped.
 */
package com.bradara.android.core.rest.util

import android.content.Context

import com.bradara.android.core.R
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.util.ConnectionUtils

import java.util.Locale

import retrofit.RequestInterceptor

class RequestInterceptorBuilder(val context: Context) {

    private var apiKey: String? = null
    private var authorization: String? = null
    private var language: String? = null
    private var competitionId: String? = null
    private var addOfflineHeaderIfRequired: Boolean = false
    private var languageSet: String? = null

    fun withApiKeyHeader(): RequestInterceptorBuilder {
        this.apiKey = context.getString(R.string.mobile_api_key)
        return this
    }

    fun withAuthorization(authorization: String): RequestInterceptorBuilder {
        this.authorization = authorization
        return this
    }

    fun addOfflineHeaderIfRequired(): RequestInterceptorBuilder {
        this.addOfflineHeaderIfRequired = true
        return this
    }

    fun withLanguageSet(languageSet: String): RequestInterceptorBuilder {
        this.languageSet = languageSet
        return this
    }

    fun withLanguageUppercased(): RequestInterceptorBuilder {
        // The current language is read here rather than per request, so a later language change
        // only takes effect if this method is called again.
        this.language = LanguageHelper.currentLanguageString.uppercase(Locale.ROOT)
        return this
    }

    fun wihtCompetitionId(competitionId: String): RequestInterceptorBuilder {
        this.competitionId = competitionId
        return this
    }

    fun build(): RequestInterceptor {
        // The lambda reads the builder's fields on every request, so setter calls made after build
        // still change what the interceptor adds.
        return RequestInterceptor { request ->
            apiKey?.apply { request.addHeader("x-api-key", this) }
            authorization?.apply { request.addHeader("Authorization", this) }
            // The connectivity check runs per request, so the cache header is added only while the
            // device is offline.
            if (addOfflineHeaderIfRequired) {
                addOfflineHeaderIfRequired(request)
            }
            // Headers are added first, then the language, competitionId and languageSet query
            // parameters, in that order.
            language?.apply { request.addQueryParam("language", this) }
            competitionId?.apply { request.addQueryParam("competitionId", this) }
            languageSet?.apply { request.addQueryParam("languageSet", this) }
        }
    }

    // When offline, allow serving cached responses up to four weeks old
    private fun addOfflineHeaderIfRequired(request: RequestInterceptor.RequestFacade) {
        if (!ConnectionUtils.isOnline(context.applicationContext)) {
            request.addHeader("Cache-Control", "public, only-if-cached, max-stale=2419200")
        }
    }
}
