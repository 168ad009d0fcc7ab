/*
 * Keeps the current auth token and user in a process-wide companion, each held in a nullable
 * in-memory field mirrored into LiveData and restored from GamingHubDataStore on first read. The
 * public getters start background coroutines that call the API's anonymous endpoint when nothing
 * is cached or stored, and getToken also refreshes an expired token. They then return the LiveData
 * at once, so observers receive later values. setToken and setUser write both the store and the
 * cache. authorize may refresh the token before continueAuthorization calls login, and tracking is
 * re-initialized after a successful login or a logout.
 */
package com.bradara.gaminghub.core.library

import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bradara.gaminghub.core.library.api.GamingHubApi
import com.bradara.gaminghub.core.library.api.responses.UserData
import com.bradara.gaminghub.core.library.model.Token
import com.bradara.gaminghub.core.library.model.User
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GamingHubAuthManager {

    companion object {
        /**
         * Both LiveData start as null, so observers see null until a value is restored or set.
         */
        private val user = MutableLiveData<User>(null)
        private val token = MutableLiveData<Token>(null)

        private var usrInternal: User? = null
        /**
         * The internal getters read these fields first, and only fall back to the store while they
         * are null.
         */
        internal var tknInternal: Token? = null

        fun init() {
            getToken(requestAnonymous = true, doRefresh = true)
            getUser(requestAnonymous = true)
        }

        fun getToken(requestAnonymous: Boolean = false, doRefresh: Boolean = true): LiveData<Token> {
            // The Job is not kept, so the LiveData below is returned before this check finishes.
            CoroutineScope(Dispatchers.Default).launch {
                val tokenLocal = getTokenInternal()
                if (tokenLocal == null && requestAnonymous) {
                    GamingHubApi().anonymous()
                }

                // Reads tknInternal after getTokenInternal, so a token just restored from the
                // store is also checked; a null or unexpired token skips the refresh.
                if (doRefresh && tknInternal?.isExpired == true) {
                    GamingHubApi().refresh()
                }
            }

            return token
        }

        internal suspend fun getTokenInternal() : Token? {
            if (tknInternal != null) {
                return tknInternal;
            }
            else {
                // Restore the persisted token when none is cached in memory
                val restored = GamingHubDataStore.get(GamingHubDataStore.keyToken, Token::class.java)
                // A null restore is still published, and the cache stays null, so the next call
                // reads the store again.
                setTokenSafe(restored)
                return restored
            }
        }

        private fun setTokenSafe(token: Token?) {
            tknInternal = token
            // Assigning value is only allowed on the main thread; postValue from other threads
            // delivers the value later on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Companion.token.value = token
            } else {
                Companion.token.postValue(token)
            }
        }

        private suspend fun continueAuthorization(refId: String?, firstName: String?, lastName:String?) : Boolean {

            // An existing non-anonymous user with this refId returns true without calling login.
            if (isLoggedIn() && getUserInternal()?.refId == refId) {
                return true
            }

            // If any field is null, this returns false without a network call.
            if (refId != null && firstName != null && lastName != null) {
                val result = GamingHubApi().login(refId, firstName, lastName)
                if (result.data != null) {
                    GamingHubTracking.init(GamingHub.context)
                    return true
                }
            }

            return false
        }

        fun isLoggedIn() : Boolean {
            val value = user.value
            // Reads only the LiveData, so a value posted from a background thread may not be
            // visible yet.
            return value != null && !value.anonymous
        }

        fun setToken(tokenLocal: Token?) {
            GamingHubDataStore.put(GamingHubDataStore.keyToken, Token::class.java, tokenLocal)
            setTokenSafe(tokenLocal)
        }

        suspend fun refreshToken(): Token? {
            val apiResult = GamingHubApi().refresh()
            // The refreshed token is returned but not stored by this method.
            return (apiResult.data as UserData?)?.token
        }

        fun logout() {
            CoroutineScope(Dispatchers.IO).launch {
                GamingHubApi().anonymous()
                GamingHubTracking.init(GamingHub.context)
            }
        }

        fun getUser(requestAnonymous: Boolean = true): LiveData<User> {
            CoroutineScope(Dispatchers.Default).launch {
                val userLocal = getUserInternal()
                if (userLocal == null && requestAnonymous) {
                    GamingHubApi().anonymous()
                }
            }

            return user
        }

        internal suspend fun getUserInternal() : User? {
            if (usrInternal != null) {
                return usrInternal;
            }
            else {
                // Restore the persisted user when none is cached in memory
                val restored = GamingHubDataStore.get(GamingHubDataStore.keyUser, User::class.java)
                setUserSafe(restored)
                return restored
            }
        }

        private fun setUserSafe(user: User?) {
            usrInternal = user
            if (Looper.myLooper() == Looper.getMainLooper())
                Companion.user.value = user
            else Companion.user.postValue(user)
        }

        fun setUser(userLocal: User?) {
            // Updates the cache before the store, the reverse of setToken's order.
            setUserSafe(user = userLocal)
            GamingHubDataStore.put(GamingHubDataStore.keyUser, User::class.java, userLocal)
        }

        suspend fun authorize(refId: String, firstName: String?, lastName:String?) : Boolean {
            // Returns false only when all three are empty; for example, an empty refId with
            // firstName "A" still continues.
            if (TextUtils.isEmpty(refId) && TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
                return false
            }

            // With no user or a different refId, this skips the refresh. With the same refId, an
            // expired token is refreshed first, and continueAuthorization then returns true
            // without login if that user is not anonymous.
            if (!(getUserInternal()?.refId == refId)) {
                return continueAuthorization(refId, firstName, lastName)
            }
            else {
                if (getTokenInternal()?.isExpired == true) {
                    GamingHubApi().refresh()
                }

                return continueAuthorization(refId, firstName, lastName)
            }
        }
    }
}
