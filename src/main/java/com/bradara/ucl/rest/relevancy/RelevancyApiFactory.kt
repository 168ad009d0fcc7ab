/*
 * Builds the Retrofit client for the relevancy service. It uses the base URL registered for
 * Base.RELEVANCY and the shared Gson instance from RestClientFactory. It also adds a language
 * interceptor on top of whatever retrofitBuilder already sets up.
 */
package com.bradara.ucl.rest.relevancy

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.setLanguageInterceptor
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.rest.RestClientFactory
import okhttp3.Interceptor
import retrofit2.converter.gson.GsonConverterFactory

object RelevancyApiFactory : ApiFactory<RelevancyRestClient>() {

    /**
     * The language string is read when interceptors() is called, not on each request.
     */
    override fun interceptors() =
        listOf<Interceptor>(
            setLanguageInterceptor(LanguageHelper.currentLanguageString)
        )

    override fun with(context: Context): RelevancyRestClient {
        val retrofit = retrofitBuilder(context, Api.getBaseUrl(Base.RELEVANCY))
            .addConverterFactory(
                GsonConverterFactory.create(RestClientFactory.gson())
            )
            .build()
        // Every call to with() builds a fresh Retrofit instance and client proxy.
        return retrofit.create(RelevancyRestClient::class.java)
    }
}
