/*
 * Wraps each Retrofit service call in a Resource, turning thrown exceptions and empty bodies into
 * Resource.Error and logging unexpected failures. The companion builds one OkHttp/Retrofit stack
 * in init, which must run before any call because api and mutex are lateinit. On every request, an
 * interceptor adds headers, the auth token and query parameters, and fills in path placeholders.
 * An authenticator handles 401s by refreshing or reusing the stored token. The anonymous, login
 * and refresh calls run under the shared mutex and pass their result through handleAuthAction,
 * which updates or clears the user and token in GamingHubAuthManager.
 */
package com.bradara.gaminghub.core.library.api

import android.content.Context
import android.net.Uri
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.core.library.GamingHubCompetitionManager
import com.bradara.gaminghub.core.library.GamingHubConstants
import com.bradara.gaminghub.core.library.GamingHubUtil
import com.bradara.gaminghub.core.library.R
import com.bradara.gaminghub.core.library.getUserAgent
import com.bradara.gaminghub.core.library.api.adapters.JSONObjectAdapter
import com.bradara.gaminghub.core.library.api.responses.Error
import com.bradara.gaminghub.core.library.api.responses.Items
import com.bradara.gaminghub.core.library.api.responses.NotificationChannelGroup
import com.bradara.gaminghub.core.library.api.responses.RailItem
import com.bradara.gaminghub.core.library.api.responses.Response
import com.bradara.gaminghub.core.library.api.responses.UserData
import com.bradara.gaminghub.core.library.model.Game
import com.bradara.gaminghub.core.library.model.Status
import com.bradara.gaminghub.core.library.model.isAnonymous
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal open class GamingHubApi {
    /**
     * With data, stores the user, and the token only when one came back, so a reply without a
     * token keeps the old one. Without data, clears both unless allowEmptyTk is set and the error
     * code is not 400. So a failed anonymous or login call always signs out, and a failed refresh
     * signs out only on 400.
     */
    private fun handleAuthAction(response: Resource<UserData>, allowEmptyTk: Boolean = false): Resource<UserData> {
        response.data?.let { userData ->
            GamingHubAuthManager.setUser(userData.user)
            userData.token?.let {
                GamingHubAuthManager.setToken(it)
            }
        } ?: run {
            if (!allowEmptyTk || response.errorCode == 400) {
                GamingHubAuthManager.setToken(null)
                GamingHubAuthManager.setUser(null)
            }
        }

        return response
    }

    suspend fun anonymous(): Resource<UserData> {
        val response = r<UserData> {
            // Holding the mutex keeps this call from interleaving with login or refresh while they
            // change the stored session.
            mutex.withLock {
                val user = GamingHubAuthManager.getUserInternal().takeIf { it == null || !it.anonymous }
                api.anonymous()
            }
        }

        return handleAuthAction(response)
    }

    suspend fun getGames(competitionId: Int): Resource<Items<Game>> {
        return r {
            api.games(competitionId)
        }
    }

    suspend fun notificationChannels(): Resource<Items<NotificationChannelGroup>> {
        return r {
            api.notificationChannels()
        }
    }

    suspend fun getGamingRail(competitionIds: Collection<Int>): Resource<Items<RailItem>> {
        return r {
            // An empty collection makes first() throw inside the request lambda, so r catches it
            // and returns an error with code 0 instead of crashing.
            api.rail(competitionIds.first(), competitionIds)
        }
    }

    suspend fun login(
        userId: String?,
        accessToken: String?,
        tokenExpires: String?,
    ): Resource<UserData> {
        val response = r<UserData> {
            mutex.withLock {
                // An anonymous user's access token is passed along so the account can be linked
                api.login(
                    userId!!, accessToken!!, tokenExpires!!,
                    GamingHubAuthManager.getTokenInternal()
                        ?.takeIf { GamingHubAuthManager.getUserInternal().isAnonymous }
                        ?.accessToken ?: "",
                    "gigya"
                )
            }
        }

        return handleAuthAction(response)
    }

    suspend fun refresh(): Resource<UserData> {
        val response = r<UserData> {
            mutex.withLock {
                // Only an explicitly expired token is refreshed; a null token or isExpired of
                // false or null skips the network call.
                val token = (GamingHubAuthManager.getTokenInternal()?.takeIf { it.isExpired == true })?.let {
                    api.refresh(it.refreshToken)
                }

                // Without a refresh, an empty Response has no data, so r returns an error and
                // handleAuthAction keeps the session because allowEmptyTk is true.
                token ?: Response()
            }
        }

        return handleAuthAction(response, true)
    }

    suspend fun setNotificationChannel(gameId: String, channelId: String, state: Int): Resource<Status> {
        return r {
            api.setNotificationChannel(gameId, channelId, state)
        }
    }

    private fun parseError(e: Exception): Error? {
        // The error body is peeked, not consumed, so the crash log can still read it. A body that is
        // not a JSON Response yields null, and the exception is then logged.
        val errorBody = (e as? HttpException)?.response()?.errorBody()?.source()?.peek()?.readUtf8()

        return errorBody?.let {
            // Response is read with Any as its type argument, since only the error field is
            // needed.
            val type = Types.newParameterizedType(Response::class.java, Any::class.java)
            val adapter = GamingHubUtil.moshi.adapter<Response<*>>(type)

            try {
                adapter.fromJson(it)?.error
            } catch (_: Exception) {
                null
            }
        }
    }

    /**
     * Runs request and maps the outcome: a thrown exception becomes an error carrying the parsed
     * server message and the HTTP code, or 0 for non-HTTP failures. A body whose data is present
     * and passes predicate becomes Success. Anything else becomes an error with an empty message
     * and the body's error.
     */
    suspend fun <T> r(
        predicate: (T) -> Boolean = { true },
        request: suspend () -> Response<T>,
    ): Resource<T> {
        val response = try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val error = parseError(e)

            // A typed server error is logged only when its type is outside knownErrors; since that
            // list is empty, every typed error is logged, as is every exception without a parsable
            // error.
            error?.type?.let { type ->
                if (type !in knownErrors) {
                    GamingHubUtil.logCrashlytics(e)
                }
            } ?: run {
                GamingHubUtil.logCrashlytics(e)
            }

            return Resource.Error(
                    error?.message ?: (e.message ?: "Unknown error"),
                    errorCode = (e as? HttpException)?.code() ?: 0
            )
        }

        response.data?.let { data ->
            if (predicate(data)) {
                return Resource.Success(data)
            }
        }

        return Resource.Error("", response.error)
    }

    companion object {
        /**
         * Replaced on every init call, along with mutex; using either before init throws
         * UninitializedPropertyAccessException.
         */
        lateinit var api: GamingHubApiInterface
        lateinit var mutex: Mutex

        /**
         * Read on each access, so the host follows the current GamingHubUtil.apiEnv.
         */
        private val endpoint: String
            get() = "https://gaming${GamingHubUtil.apiEnv}.hub.example/api/"
        private const val HEADER_AUTH = "Authorization"

        /**
         * Error types listed here are treated as expected and not sent to the crash log.
         */
        private val knownErrors: List<String> = emptyList()

        private const val PLACEHOLDER_COMPETITION = "{competition_id}"
        private const val PLACEHOLDER_SEASON = "{season_year}"

        private const val QUERY_LOCALE = "locale"
        private const val QUERY_X_CONSUMER = "x-consumer"
        private const val QUERY_X_CONSUMER_VERSION = "x-consumer-version"

        /**
         * Synchronized so two concurrent init calls cannot interleave the assignments of api and
         * mutex.
         */
        @Synchronized
        fun init(c: Context) {
            api = c.ghRetrofit().create(GamingHubApiInterface::class.java)
            mutex = Mutex()
        }

        private fun Context.ghRetrofit(): Retrofit {
            val config = GamingHubConstants.config

            return Retrofit.Builder().run {
                baseUrl(endpoint)

                val client = OkHttpClient.Builder().run {
                    // The response cache is 10 * 1024 * 1024 bytes, which is 10 MiB, in the app
                    // cache directory.
                    cache(Cache(File(cacheDir, "gh_core_api_cache"), 10 * 1024 * 1024))

                    addInterceptor {
                        val builder = it.request().newBuilder().run {
                            // The User-Agent is removed first so the request carries only the
                            // library's value.
                            removeHeader("User-Agent")
                            addHeader("User-Agent", this@ghRetrofit.getUserAgent())
                            addHeader("Accept", "application/json")
                            // Requests flagged with this header are sent without the auth token
                            if (it.request().header("X-Auth-Interceptor") != null) {
                                removeHeader("X-Auth-Interceptor")
                            } else {
                                GamingHubAuthManager.tknInternal?.let { token ->
                                    addHeader(HEADER_AUTH, token.authHeader)
                                }
                            }

                            val interceptedUrl = it.request().url
                            val urlBuilder = interceptedUrl.newBuilder().apply {
                                // These three parameters are appended to every request, matching
                                // those that getSharingEndpoint adds by hand.
                                addQueryParameter(QUERY_LOCALE, config["language"])
                                addQueryParameter(QUERY_X_CONSUMER, config["client_id"])
                                addQueryParameter(QUERY_X_CONSUMER_VERSION, config["app_version"])
                                // Path placeholders fall back to the default competition and season
                                interceptedUrl.pathSegments.forEachIndexed { index, seg ->
                                    when (seg) {
                                        PLACEHOLDER_COMPETITION -> {
                                            setPathSegment(index, "1")
                                        }
                                        PLACEHOLDER_SEASON -> {
                                            setPathSegment(index, "current")
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }

                            url(urlBuilder.build())
                        }

                        val response = it.proceed(builder.build())

                        response
                    }

                    // OkHttp calls this after a 401 reply; returning null ends the retry chain,
                    // and returning a request resends it.
                    authenticator(object: Authenticator {
                        override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
                            // Locks on this authenticator object, so only one 401 at a time runs
                            // the refresh path.
                            synchronized(this) {
                                val token = runBlocking {
                                    GamingHubAuthManager.getTokenInternal()
                                } ?: return null

                                // If the token is not expired, the current stored header is used
                                // instead of refreshing.
                                var newHeader: String? = null
                                if (token.isExpired == true) {
                                    // Give up after repeated failed attempts
                                    if (responseCount(response) >= 3) {
                                        GamingHubAuthManager.logout()
                                        return null
                                    }

                                    // Login, refresh and anonymous run under the mutex, so
                                    // refreshing for their own 401 would wait on itself.
                                    if (response.request.url.encodedPath.contains("/oauth/")) {
                                        return null
                                    }

                                    runBlocking {
                                        GamingHubApi().refresh()
                                    }

                                    val newToken = runBlocking {
                                        GamingHubAuthManager.getTokenInternal()
                                    }

                                    if (newToken == null || newToken.authHeader == response.request.header(HEADER_AUTH)) {
                                        GamingHubAuthManager.logout()
                                        return null
                                    }

                                    newHeader = newToken.authHeader
                                }

                                if (newHeader == null) {
                                    newHeader = token.authHeader
                                }
                                // A retry goes out only when the header differs from the one that
                                // failed, for example after another request has already refreshed
                                // the token; resending the same header would just fail again.
                                if (newHeader == response.request.header(HEADER_AUTH)) return null

                                val newRequest = response.request.run {
                                    newBuilder().run {
                                        header(HEADER_AUTH, newHeader)
                                        build()
                                    }
                                }

                                return newRequest
                            }
                        }
                    })

                    // Added after the header interceptor, so the log shows the final headers, with
                    // the Authorization value redacted.
                    if (resources.getBoolean(R.bool.gh_core_lib_log_errors)) {
                        addInterceptor(HttpLoggingInterceptor().apply {
                            level = HttpLoggingInterceptor.Level.BODY
                            redactHeader(HEADER_AUTH)
                        })
                    }

                    build()
                }

                client(client)

                // This converter uses its own Moshi instance with JSONObjectAdapter; parseError
                // reads error bodies with GamingHubUtil.moshi instead.
                addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().run {
                    add(JSONObjectAdapter)
                    build()
                }))

                build()
            }
        }

        /**
         * Counts the failed response plus each earlier response in its priorResponse chain; two
         * earlier responses give 3, which hits the authenticator's limit.
         */
        private fun responseCount(response: okhttp3.Response): Int {
            var result = 1
            var tmpResponse = response.priorResponse

            while (tmpResponse != null) {
                result++
                tmpResponse = tmpResponse.priorResponse
            }

            return result
        }

        /**
         * Builds the URL directly rather than through the interceptor, so every placeholder and
         * query parameter is filled here. For example, competition 5, ACHIEVEMENT_SQUARE and hash
         * abc give v2/comp/5/season/<season of 5>/share/achievement_square/abc/stream.
         */
        fun getSharingEndpoint(hash: String, type: ShareType, competitionId: Int): String {
            return Uri.parse(
                "${endpoint}v2/comp/${PLACEHOLDER_COMPETITION}/season/${PLACEHOLDER_SEASON}/share/{type}/${"{hash}"}/stream"
                    .replace(PLACEHOLDER_COMPETITION, competitionId.toString())
                    .replace(PLACEHOLDER_SEASON, GamingHubCompetitionManager.getCompetitionSeason(competitionId))
                    .replace("{hash}", hash)
                    .replace("{type}", type.name.lowercase())
            )
                .buildUpon()
                .appendQueryParameter(QUERY_LOCALE, GamingHubConstants.config["language"])
                .appendQueryParameter(QUERY_X_CONSUMER, GamingHubConstants.config["client_id"])
                .appendQueryParameter(QUERY_X_CONSUMER_VERSION, GamingHubConstants.config["app_version"])
                .build()
                .toString()
        }
    }

    /**
     * The lowercased name is used as the type path segment in getSharingEndpoint.
     */
    enum class ShareType {
        ACHIEVEMENT_PORTRAIT, ACHIEVEMENT_LANDSCAPE, ACHIEVEMENT_SQUARE
    }
}
