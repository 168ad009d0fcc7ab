/*
 * Captures cookies from every HTTP response and saves them, along with a user profile carried in
 * one of them. When a response has Set-Cookie headers, it reads the saved cookie set, replaces
 * entries for each incoming header's cookie name, and writes the set back. A RAW cookie's value is
 * URL-decoded and parsed from JSON into a User, which is saved after the cookies.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network.interceptor

import com.google.gson.Gson
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.User
import com.bradara.gaminghub.uclfantasy.framework.ui.common.safeUrlDecoder
import java.net.HttpCookie
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class ResponseInterceptor @Inject constructor(
    val dataStoreManager: PreferenceManager,
    val gson: Gson
) : Interceptor {

    companion object {
        const val SET_COOKIE = "set-cookie"
        const val RAW = "UCL_CLASSIC_RAW"
        const val BOND = "UCL_CLASSIC_007"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.headers(SET_COOKIE).isNotEmpty()) {
            // The lock on this singleton keeps concurrent responses from interleaving the
            // read-modify-write of the saved set. runBlocking holds the network thread until the
            // DataStore writes finish.
            synchronized(this) { runBlocking {
                var user: User? = null
                val cookiesPreferences =
                    dataStoreManager.getCookies().first() ?: hashSetOf()
                response.headers(SET_COOKIE).forEach {
                    // Only a cookie named exactly RAW is decoded. A blank value leaves user
                    // unchanged, and a later RAW header overwrites an earlier one.
                    if (it.contains(RAW)) {
                        HttpCookie.parse(it).forEach { cookie ->
                            if (cookie.name == RAW) {
                                val rawValue = cookie.value.safeUrlDecoder()
                                if (rawValue.isNotBlank()) user =
                                    gson.fromJson(rawValue, User::class.java)
                            }
                        }
                    }

                    if (it.contains(RAW)) {
                        // Drops only the first saved entry containing RAW, whatever its name.
                        cookiesPreferences.firstOrNull { cookie ->
                            cookie.contains(RAW)
                        }?.let { cookie ->
                            cookiesPreferences.remove(cookie)
                        }
                    }

                    if (it.contains(BOND)) {
                        cookiesPreferences.firstOrNull { cookie ->
                            cookie.contains(BOND)
                        }?.let { cookie ->
                            cookiesPreferences.remove(cookie)
                        }
                    }
                    // Example: saved "a=1; Path=/" and header "a=2" share the name "a", so the old
                    // entry goes and the full header string is added.
                    cookiesPreferences.removeAll { cookie ->
                        cookie.substringBefore('=').trim() == it.substringBefore('=').trim()
                    }
                    cookiesPreferences.add(it)
                }
                // Add Cookies to DataStore
                dataStoreManager.setCookiesPreferences(cookiesPreferences)
                user?.let { nonNullUser ->
                    dataStoreManager.setUser(nonNullUser)
                }
            } }
        }
        // The response is returned unchanged, with its body unread.
        return response
    }

}
