/*
 * Wraps a Retrofit service for a bracket prediction game so that each call returns a Resource:
 * data counts as success, while empty payloads and exceptions become errors. Calls that return a
 * user also replace that user's stored predictions, leaderboard and points breakdown in the local
 * DB. The companion builds the HTTP stack, which has a disk cache, an interceptor that adds
 * headers and query parameters and fills in the {comp} and {season} path placeholders, and an
 * authenticator that retries with a refreshed or newer token. It also builds share-image and view
 * URLs from string templates.
 */
package com.bradara.gaminghub.bracket.core.api

import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.gaminghub.bracket.core.Framework
import com.bradara.gaminghub.bracket.core.api.response.Item
import com.bradara.gaminghub.bracket.core.api.response.Items
import com.bradara.gaminghub.bracket.core.api.response.Response
import com.bradara.gaminghub.bracket.core.api.response.SlotPredictions
import com.bradara.gaminghub.bracket.core.api.response.User
import com.bradara.gaminghub.bracket.core.db.DB
import com.bradara.gaminghub.bracket.core.model.SlotPrediction
import com.bradara.gaminghub.bracket.core.util.formatApiEndpoint
import com.bradara.gaminghub.core.library.GamingHubUtil
import com.bradara.gaminghub.core.library.getUserAgent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File

/**
 * Every public call goes through executeRequest, so callers get a Resource and never an exception,
 * apart from coroutine cancellation.
 */
internal class API(private val api: ApiInterface) {

    enum class PageType(val value: String) { TUTORIAL("app_tutorial"), HOW_TO_PLAY("rules") }
    enum class ImageSize(val value: String) {
        SQUARE("prediction_square"), LANDSCAPE("prediction_landscape"), PORTRAIT("prediction_portrait")
    }

    /**
     * The user is saved only when the Resource carries data with a non-null user, so a failed
     * request leaves the stored data unchanged.
     */
    suspend fun user(db: DB) = executeRequest {
        api.user()
    }.also { result ->
        result.data?.user?.also { user -> saveUser(db, user) }
    }

    /**
     * Each table is cleared before it is refilled, so after this runs the stored rows reflect only
     * this user response. Breakdown rows get their userId and slots get their phaseId before
     * upsert, because the response objects do not carry those links.
     */
    private suspend fun saveUser(db: DB, user: User) {
        val userPredictionDao = db.userPrediction()
        userPredictionDao.clear()
        userPredictionDao.upsert(user.predictedSlotTeams)
        val leaderboardDao = db.leaderboard()
        leaderboardDao.clear()
        leaderboardDao.upsert(user.seasonLeaderboard)
        val pointsBreakdownDao = db.pointsBreakdown()
        pointsBreakdownDao.clear()
        user.pointsBreakdown.userId = user.id
        pointsBreakdownDao.upsert(user.pointsBreakdown)
        val phasesDao = db.pointsBreakdownPhases()
        phasesDao.clear()
        phasesDao.upsert(user.pointsBreakdown.phases)
        val slotsDao = db.pointsBreakdownSlots()
        slotsDao.clear()
        // The slots table is cleared once before the loop, so slots from every phase are added
        // together rather than one phase replacing another.
        for (phase in user.pointsBreakdown.phases) {
            for (slot in phase.slots) {
                slot.phaseId = phase.id
                // The winner id list is flattened to text for storage. For example, ids [3, 7]
                // become "3,7", and an empty list becomes "".
                slot.bonusPointsWinnerTeams = slot.bonusPointsWinnerTeamsIds.joinToString(",")
                slotsDao.upsert(slot)
            }
        }
    }

    suspend fun card() = executeRequest {
        api.card()
    }

    suspend fun groupInfo(slotId: Int) = executeRequest {
        api.groupInfo(slotId)
    }

    suspend fun bracket() = executeRequest {
        api.init()
    }

    suspend fun page(page: PageType) = executeRequest {
        api.page(page.value)
    }

    /**
     * The predictions are wrapped in one request body. The user in the response is saved the same
     * way as in user().
     */
    suspend fun predict(db: DB, predictions: List<SlotPrediction>) = executeRequest {
        api.predict(SlotPredictions(predictions))
    }.also { result ->
        result.data?.user?.also { user -> saveUser(db, user) }
    }

    suspend fun bracketInfo(slotId: Int) = executeRequest {
        api.bracketInfo(slotId)
    }

    /**
     * The config's rulesTag is wrapped in a Response so the usual checks apply. A null tag
     * therefore gives an Error.
     */
    suspend fun rulesTag() = executeRequest {
        Response(api.config().rulesTag)
    }

    /**
     * The predicate lets a caller reject data that is present but unusable. By default it accepts
     * everything.
     */
    private suspend fun <T> executeRequest(
        predicate: (T) -> Boolean = { true },
        block: suspend () -> Response<T>,
    ): Resource<T> = try {
        val response = block()
        // Success needs non-null data. If the data is an Item or Items wrapper, its inner content
        // must also be non-null, and the predicate must accept it. Otherwise the Error has an
        // empty message plus the server's error object.
        val data = response.data
        // Wrapped payloads without content count as errors
        if (data != null &&
            !(data is Item<*> && data.item == null) &&
            !(data is Items<*> && data.items == null) &&
            predicate(data)
        ) {
            Resource.Success(data)
        } else {
            Resource.Error("", response.error)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine is cancelled properly instead of the
        // cancellation being reported as an API error.
        throw e
    } catch (e: Exception) {
        // Other exceptions never escape; they are reported and turned into an Error.
        recordError(e)
        // The message comes from the server's error body when one can be parsed, otherwise from
        // the exception.
        Resource.Error(parseError(e))
    }

    // Only HTTP errors and JSON parsing errors are reported to Crashlytics.
    private fun recordError(e: Throwable) {
        // Other exceptions, such as network failures, are still turned into an Error by
        // executeRequest but are not reported.
        if (e !is HttpException && e !is JsonDataException) return
        e.printStackTrace()
        try {
            if (e is HttpException)
                e.response()?.raw()?.request?.url?.let {
                    // The request URL is set as a custom key before the exception is recorded, so
                    // the report shows which endpoint failed.
                    FirebaseCrashlytics.getInstance().setCustomKey("gh_api_endpoint", "$it")
                }
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (ignored: Throwable) {
            // Any failure inside the reporting calls is caught here, so reporting can never break
            // the request flow.
            GamingHubUtil.log("FirebaseCrashlytics is not available", "BRACKET")
        }
    }

    private fun parseError(e: Exception): String {
        val defaultMessage = e.message ?: "Unknown error"
        if (e !is HttpException) return defaultMessage
        // The error body is read as a generic Response and its error.message is taken. A body that
        // is missing or does not parse gives null and falls back to the default message.
        val message = e.response()?.errorBody()?.string()?.let {
            val adapter = Moshi.Builder().build().adapter<Response<Any>>(
                Types.newParameterizedType(
                    Response::class.java,
                    Any::class.java
                )
            )
            try {
                adapter.fromJson(it)?.error?.message
            } catch (ignored: Exception) {
                null
            }
        }
        return message ?: defaultMessage
    }

    companion object {
        /**
         * Each competition gets its own cache directory. The interceptor runs on every request
         * before it is sent, and the authenticator runs only when OkHttp receives an auth
         * challenge.
         */
        fun create(context: Context, gameId: String, competitionId: Int, season: String?): API {
            val retrofit = Retrofit.Builder()
            retrofit.client(OkHttpClient.Builder().apply {
                // 10485760 bytes is a 10 MiB cache limit.
                cache(Cache(File(context.cacheDir, "bracket_${competitionId}_api_cache"), 10485760L))
                addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                        val ongoingRequest = chain.request()
                        val rb = ongoingRequest.newBuilder()
                        // The User-Agent is replaced rather than appended, so each request carries
                        // exactly one value built for this gameId.
                        rb.removeHeader("User-Agent")
                        rb.header("User-Agent", context.getUserAgent(gameId))
                        // Add header accept json
                        rb.addHeader("Accept", "application/json")
                        // Add header accept language
                        rb.addHeader("Accept-Language", Framework.config("language") ?: "")
                        // Add query parameters
                        val url = ongoingRequest.url.newBuilder()
                        url.addQueryParameter(
                            QUERY_CONSUMER,
                            Framework.config("client_id") ?: ""
                        )
                        url.addQueryParameter(QUERY_GAME_ID, gameId)
                        // Replace path segments
                        for (i in ongoingRequest.url.pathSegments.indices) {
                            when (ongoingRequest.url.pathSegments[i]) {
                                "{comp}" -> url.setPathSegment(i, "$competitionId")
                                "{season}" -> url.setPathSegment(
                                    i,
                                    season ?: "current"
                                )
                            }
                        }
                        rb.url(url.build())
                        // Add header authorization
                        val user = Framework.user.value
                        // The auth header is added only when a user exists and is not anonymous. A
                        // null user or an anonymous user sends no Authorization header.
                        if (user?.anonymous == false) {
                            Framework.token.value?.authHeader?.let {
                                rb.addHeader(HEADER_AUTH, it)
                            }
                        }
                        return chain.proceed(rb.build())
                    }
                })
                authenticator(object : Authenticator {
                    // The method is synchronized, so simultaneous auth challenges refresh the
                    // token one at a time.
                    @Synchronized
                    override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
                        // No token means no retry. An expired token is refreshed in a blocking
                        // call, and the request is retried only if the new header differs from the
                        // one sent. A valid token that differs from the sent header is retried as
                        // is. Returning null when the headers match stops OkHttp from retrying
                        // forever.
                        return Framework.token.value?.let { token ->
                            if (token.isExpired == true) {
                                runBlocking {
                                    Framework.refreshToken()
                                }
                                Framework.token.value?.let { newToken ->
                                    if (newToken.authHeader != response.request.header(HEADER_AUTH)) {
                                        response.request.newBuilder().apply {
                                            header(HEADER_AUTH, newToken.authHeader)
                                        }.build()
                                    } else null
                                }
                            } else if (token.authHeader != response.request.header(HEADER_AUTH)) {
                                response.request.newBuilder().apply {
                                    header(HEADER_AUTH, token.authHeader)
                                }.build()
                            } else null
                        }
                    }
                })
                // Add logging interceptor if the app is debuggable
                if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }.let { addInterceptor(it) }
                }
            }.build())
            retrofit.addConverterFactory(MoshiConverterFactory.create())
            // The base URL is the Url template passed through formatApiEndpoint.
            val api = retrofit.baseUrl(Url.formatApiEndpoint()).build().create(ApiInterface::class.java)
            return API(api)
        }

        fun getImageUrl(hash: String, ts: Int?, size: ImageSize, env: Int): String {
            // The placeholders are filled in, and a null ts leaves the ts value empty. For
            // example, hash "abc", ts 12 and SQUARE give
            // "share/prediction/abc/prediction_square/stream?ts=12", which is appended to Url plus
            // v1.
            val path = imageEndpoint
                .replace("{hash}", hash)
                .replace("{ts}", ts?.toString() ?: "")
                .replace("{size}", size.value)
            return "$Url$v1$path".formatApiEndpoint()
        }

        fun getViewUrl(gameId: String, hash: String, ts: Int?): String {
            // The view URL follows the same substitution as the image URL, and the gameId is
            // passed on to formatApiEndpoint.
            return viewUrl
                .replace("{hash}", hash)
                .replace("{ts}", ts?.toString() ?: "")
                .formatApiEndpoint(gameId)
        }

        /**
         * The {comp} placeholder in this prefix is filled in by the interceptor on each request.
         */
        const val v1 = "api/v1/competition/{comp}/"
        private const val Url = "https://gaming{env}.bradara.com/{lang}/uclbracket/"
        private const val QUERY_CONSUMER = "consumer"
        private const val QUERY_GAME_ID = "game_id"
        private const val HEADER_AUTH = "Authorization"
        private const val viewUrl =
            "https://gaming{env}.bradara.com/{lang}/{gameId}/view/{hash}?ts={ts}"
        private const val imageEndpoint =
            "share/prediction/{hash}/{size}/stream?ts={ts}"

    }

}
