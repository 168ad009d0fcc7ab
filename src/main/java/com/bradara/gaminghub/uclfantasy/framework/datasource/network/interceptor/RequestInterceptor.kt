/*
 * Adds every stored cookie as its own Cookie header, plus a fixed entity header, to each outgoing
 * request before sending it.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network.interceptor

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class RequestInterceptor @Inject constructor(
    val dataStoreManager: PreferenceManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        runBlocking {
            // first() takes the current stored value, and runBlocking holds the network thread
            // until the preference store emits; a null or empty list adds no Cookie header.
            val cookiesList = dataStoreManager.getCookies().first()
            if (!cookiesList.isNullOrEmpty()) {
                for (cookie in cookiesList) {
                    requestBuilder.addHeader("Cookie", cookie)
                }
            }
        }

        requestBuilder.addHeader("entity", "YOUR_ENTITY_KEY")
        return chain.proceed(requestBuilder.build())
    }
}
