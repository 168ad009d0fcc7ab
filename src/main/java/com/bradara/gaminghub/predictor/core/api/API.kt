/*
 * Wraps a Retrofit service interface in suspend functions that return Resource results instead of
 * throwing. The OkHttp client built in create keeps a disk cache and rewrites each request in an
 * interceptor: it sets headers, adds the consumer query parameter, fills the competition and
 * season path placeholders and attaches the Authorization header for signed-in users. An
 * authenticator refreshes an expired token and retries a rejected request once with the new
 * header. Every call goes through fetchResource, which checks the returned data, and on an
 * exception uses parseError to read the backend error body and recordError to report it to
 * Crashlytics unless its type is listed in knownErrors.
 */
package com.bradara.gaminghub.predictor.core.api

import android.content.Context
import android.content.pm.ApplicationInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.gaminghub.core.library.GamingHubUtil
import com.bradara.gaminghub.core.library.getUserAgent
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.api.response.Basic
import com.bradara.gaminghub.predictor.core.api.response.H2H
import com.bradara.gaminghub.predictor.core.api.response.Item
import com.bradara.gaminghub.predictor.core.api.response.Items
import com.bradara.gaminghub.predictor.core.api.response.Leaderboard
import com.bradara.gaminghub.predictor.core.api.response.LeagueUsers
import com.bradara.gaminghub.predictor.core.api.response.Leagues
import com.bradara.gaminghub.predictor.core.api.response.MatchDays
import com.bradara.gaminghub.predictor.core.api.response.MatchScores
import com.bradara.gaminghub.predictor.core.api.response.Matches
import com.bradara.gaminghub.predictor.core.api.response.Response
import com.bradara.gaminghub.predictor.core.api.response.ScoresData
import com.bradara.gaminghub.predictor.core.api.response.Error
import com.bradara.gaminghub.predictor.core.model.Card
import com.bradara.gaminghub.predictor.core.model.FormGuide
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.PageGroup
import com.bradara.gaminghub.predictor.core.model.Player
import com.bradara.gaminghub.predictor.core.model.Prediction
import com.bradara.gaminghub.predictor.core.model.PredictionDataRequest
import com.bradara.gaminghub.predictor.core.model.PredictionDataRequestStruct
import com.bradara.gaminghub.predictor.core.model.Rules
import com.bradara.gaminghub.predictor.core.model.Sentinel
import com.bradara.gaminghub.predictor.core.model.Session
import com.bradara.gaminghub.predictor.core.util.formatApiEndpoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import java.io.File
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

/**
 * This class is the wrapper over Retrofit API:
 * - with result wrapper to simplify error handling
 * - with repeated requests support if token was expired
 */
class API(private val api: ApiInterface) {

    /**
     * The value is passed as the page type to api.page.
     */
    enum class PageType(val value: String) {
        TUTORIAL("app_tutorial"),
    }

    /**
     * The value replaces the {type} placeholder in the share image URL.
     */
    enum class ImageSize(val value: String) {
        SQUARE("prediction_match_day_square"),
        LANDSCAPE("prediction_match_day_landscape"),
        PORTRAIT("prediction_match_day_portrait")
    }

    companion object {
        private const val HEADER_AUTH = "Authorization"
        private const val QUERY_CONSUMER = "consumer"

        /**
         * {env} and {lang} are left in the string here, and v1 adds {comp} and {season}; the
         * request interceptor fills only {comp} and {season}, one path segment at a time.
         */
        const val BaseUrl = "https://gaming{env}.bradara.com/{lang}"
        const val v1 = "api/v1/competition/{comp}/season/{season}/"

        private const val Url = "${BaseUrl}/uclpredictor/"
        private const val imageEndpoint = "share/{type}/{hash}/stream"

        fun create(context: Context, gameId: String,
                   competitionId: Int, season: String?): API {
            val builder = Retrofit.Builder()
            val httpClient = OkHttpClient.Builder()

            // Each competition gets its own cache directory, capped at 10 * 1024 * 1024 =
            // 10,485,760 bytes.
            httpClient.cache(
                Cache(
                    File(context.cacheDir, "predictor_${competitionId}_api_cache"),
                    10L * 1024 * 1024
                )
            )

            // Add User-Agent and Accept headers to all requests
            httpClient.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    val request = chain.request()
                    val requestBuilder = request.newBuilder()
                    // Removing first and then adding leaves exactly one User-Agent value; the
                    // header() calls below replace any existing value.
                    requestBuilder.removeHeader("User-Agent")
                    requestBuilder.addHeader("User-Agent", context.getUserAgent(gameId))
                    requestBuilder.header("Accept", "application/json")
                    // When the config entry is missing, an empty header value is sent.
                    requestBuilder.header("Accept-Language", Framework.config("language") ?: "")

                    val url = request.url
                    val urlBuilder = url.newBuilder()
                    // addQueryParameter appends, so a request that already carries consumer ends
                    // up with two values.
                    urlBuilder.addQueryParameter(QUERY_CONSUMER,
                        Framework.config("client_id") ?: "")
                    // Segments are matched whole, so with competitionId 5 and season null,
                    // ".../competition/{comp}/season/{season}/..." becomes
                    // ".../competition/5/season/current/...".
                    url.pathSegments.forEachIndexed { index, segment ->
                        when (segment) {
                            "{comp}" -> urlBuilder.setPathSegment(index, competitionId.toString())
                            "{season}" -> urlBuilder.setPathSegment(index, season ?: "current")
                        }
                    }

                    requestBuilder.url(urlBuilder.build())

                    // Authorization is added only when a user exists, is not anonymous and a token
                    // is present; otherwise the request goes out without it.
                    Framework.user.value?.let {
                        if (!it.anonymous) {
                            Framework.token.value?.let { token ->
                                requestBuilder.header(HEADER_AUTH, token.authHeader)
                            }
                        }
                    }
                    return chain.proceed(requestBuilder.build())
                }
            })

            // To refresh token if expired
            httpClient.authenticator(object : Authenticator {
                // Synchronized so that several requests rejected at once run one after another;
                // after the first refresh, later calls see the new token and refresh again only if
                // it still reports expired.
                @Synchronized
                override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
                    // Returning null tells OkHttp to stop and hand the failed response back, which
                    // Retrofit then raises as an HttpException into fetchResource.
                    var token = Framework.token.value ?: return null
                    if (token.isExpired == true) {
                        // runBlocking holds the OkHttp thread until the refresh finishes, so the
                        // token read on the next line is the refreshed one.
                        runBlocking { Framework.refreshToken() }
                        token = Framework.token.value ?: return null
                    }
                    // If the header is the one that was already rejected, give up by returning null
                    // rather than retrying the same request forever.
                    if (token.authHeader == response.request.header(HEADER_AUTH)) {
                        return null
                    }
                    // Same request, with only the Authorization header replaced.
                    return response.request.newBuilder()
                        .header(HEADER_AUTH, token.authHeader)
                        .build()
                }
            })

            // Logging for debug version
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                httpClient.addInterceptor(loggingInterceptor)
            }

            builder.client(httpClient.build())

            builder.addConverterFactory(MoshiConverterFactory.create())
            return API(
                builder.baseUrl(Url.formatApiEndpoint()).build()
                    .create(ApiInterface::class.java)
            )
        }

        // Special case, no need to wrap into Resource<Response<T>>.
        fun getImageUrl(hash: String, type: ImageSize, competitionId: Int): String {
            // Builds the address as a string without making a request, e.g. type SQUARE gives
            // ".../share/prediction_match_day_square/<hash>/stream", and formatApiEndpoint
            // receives only the competition id.
            return "$Url$v1"
                .plus("$imageEndpoint".replace("{hash}", hash)
                    .replace("{type}",type.value))
                .formatApiEndpoint(comp = competitionId)
        }
    }

    /**
     * Retrieve error object from Retrofit exception
     */
    private fun parseError(e: Exception): Error? {
        return if (e is HttpException) {
            // peek() reads the body without consuming the source, so recordError can still read
            // the same error body with string() afterwards.
            val json = e.response()?.errorBody()?.source()?.peek()?.readUtf8()
            try {
                json?.let {
                    val moshi = Moshi.Builder().build()
                    // Parsed as Response<Any> because only the error field is used; any parse
                    // failure yields null.
                    val jsonAdapter = moshi.adapter<Response<Any>>(
                        Types.newParameterizedType(Response::class.java, Any::class.java))
                    jsonAdapter.fromJson(it)?.error
                }
            } catch (ex: Exception) { null }
        } else { null }
    }

    // Possible returned errors from backend, that shouldn't be reported
    private val knownErrors = listOf(
        "ValidationException", "LeagueNotExistException"
    )

    /**
     * Runs the request and wraps its result; a missing data, item or items is an error.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun <T> fetchResource(
        isValid: (T) -> Boolean = { true },
        request: suspend () -> Response<T>
    ): Resource<T> {
        // Success requires non-null data, a non-null item for Item, non-null items for Items, and
        // isValid returning true.
        return try {
            val response = request()
            val data = response.data
            if (data != null &&
                !(data is Item<*> && data.item == null) &&
                !(data is Items<*> && data.items == null) &&
                isValid(data)
            ) {
                // Meta from the response is passed along only on success.
                Resource.Success(data, response.meta)
            } else {
                // A response that arrives but fails the checks gives an empty message with the
                // backend error object attached, and nothing is recorded.
                Resource.Error("", response.error)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation stops the caller instead of turning into an Error
            // result.
            throw e
        } catch (e: Exception) {
            // A null error or null type is not in knownErrors, so those exceptions are reported
            // too.
            val error = parseError(e)
            // If it is a known error, shouldn't be recorded to Crashlytics
            if (!knownErrors.contains(error?.type)) {
                recordError(e)
            }
            // Message precedence: backend message, then the exception message, then "Unknown
            // error".
            Resource.Error(error?.message ?: e.message ?: "Unknown error")
        }
    }

    /**
     * Record unexpected API (Retrofit) error or JSON parsing error to Firebase Crashlytics
     */
    private fun recordError(e: Throwable) {
        // Only HTTP and JSON data exceptions are reported; others, such as network I/O failures,
        // are just returned as errors by fetchResource.
        if (e !is HttpException && e !is JsonDataException) {
            return
        }
        e.printStackTrace()
        // getInstance can throw when Firebase is not set up; that case only writes a log line and
        // the error is not recorded.
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            (e as? HttpException)?.response()?.let { response ->
                response.errorBody()?.string()?.let { body -> crashlytics.log(body) }
                // Logs the raw request line so the report shows which endpoint failed.
                crashlytics.log(response.raw().request.toString())
            }
            crashlytics.recordException(e)
        } catch (t: Throwable) {
            GamingHubUtil.log("FirebaseCrashlytics is not available", "PREDICTOR")
        }
    }

    // API calls

    suspend fun init(): Resource<Session> {
        // Each wrapper below runs its service call through fetchResource with the default validity
        // check.
        return fetchResource { api.init() }
    }
    suspend fun leagues(): Resource<Leagues> {
        return fetchResource { api.leagues() }
    }
    suspend fun matchDays(): Resource<MatchDays> {
        return fetchResource { api.matchDays() }
    }
    suspend fun friendsPredictions(matchId: Int): Resource<Items<League>> {
        return fetchResource { api.friendsPredictions(matchId) }
    }
    suspend fun leaderboard(id: Int, type: League.Type,
                            matchDayId: Int? = null, page: Int? = null
    ): Resource<Leaderboard> {
        return fetchResource {
            // A null matchDayId is sent as an empty string rather than left out.
            val md = matchDayId?.let { it.toString() } ?: ""
            // GLOBAL and CUSTOM leagues use their own endpoints; every other type is looked up by
            // id.
            when (type) {
                League.Type.GLOBAL ->
                    api.leaderboardGlobal(md, page)
                League.Type.CUSTOM ->
                    api.leaderboardCustom(id, md, page)
                else ->
                    api.leaderboard(id, md, page)
            }
        }
    }
    suspend fun leagueUsers(leagueId: Int): Resource<LeagueUsers> {
        return fetchResource { api.leagueUsers(leagueId) }
    }
    suspend fun matches(matchDayId: Int): Resource<Matches> {
        return fetchResource { api.matches(matchDayId) }
    }
    suspend fun matchesSentinel(matchDayId: Int): Resource<Sentinel> {
        return fetchResource { api.matchesSentinel(matchDayId) }
    }
    suspend fun matchesSync(matchDayId: Int, mHash: String): Resource<Matches> {
        return fetchResource { api.matchesSync(matchDayId, mHash) }
    }
    suspend fun h2h(userId: Int): Resource<H2H> {
        return fetchResource { api.h2h(userId) }
    }
    suspend fun h2hMatches(userId: Int, matchDayId: Int): Resource<Items<Match>> {
        return fetchResource { api.h2hMatches(matchDayId, userId) }
    }
    suspend fun matchScores(predictionId: Int): Resource<MatchScores> {
        return fetchResource { api.matchScores(predictionId) }
    }
    suspend fun rules(): Resource<Rules> {
        return fetchResource { api.rules() }
    }
    suspend fun rulesTag(): Resource<String> {
        // The config's rulesTag is wrapped as the data of a Response so the same checks apply; a
        // null tag becomes an Error.
        return fetchResource { Response(api.config().rulesTag) }
    }
    suspend fun page(type: PageType): Resource<Items<PageGroup>> {
        return fetchResource { api.page(type.value) }
    }
    suspend fun formGuide(matchId: Int): Resource<Item<FormGuide>> {
        return fetchResource { api.formGuide(matchId) }
    }
    suspend fun players(matchId: Int): Resource<Items<Player>> {
        return fetchResource { api.players(matchId) }
    }
    suspend fun scores(page: Int? = null): Resource<ScoresData> {
        return fetchResource { api.scores(page) }
    }

    // API actions
    suspend fun leagueManage(leagueId: Int, leagueUserId: Int): Resource<Item<LeaderboardItem>> {
        return fetchResource { api.leagueManage(leagueId, leagueUserId) }
    }
    suspend fun leagueCreate(name: String): Resource<Item<League>> {
        return fetchResource { api.leagueCreate(name) }
    }
    suspend fun leagueEdit(leagueId: Int, name: String): Resource<Item<League>> {
        return fetchResource { api.leagueEdit(leagueId, name) }
    }

    suspend fun leagueJoin(code: String): Resource<Item<League>> {
        return fetchResource { api.leagueJoin(code) }
    }
    suspend fun leagueAchievement(leagueId: Int) {
        // Fire-and-forget: nothing is returned, and any exception is only printed, not reported to
        // Crashlytics.
        try {
            api.leagueAchievement(leagueId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    suspend fun leagueLeave(leagueId: Int): Resource<Basic> {
        return fetchResource { api.leagueLeave(leagueId) }
    }
    suspend fun league(code: String): Resource<Item<League>> {
        return fetchResource { api.leagueByCode(code) }
    }
    suspend fun predict(match: Match, data: PredictionDataRequest): Resource<Item<Prediction>> {
        return fetchResource {
            // A single prediction is sent inside a one-element list.
            api.predict(match.id, PredictionDataRequestStruct(listOf(data)))
        }
    }
    suspend fun joker(match: Match): Resource<Item<Prediction>> {
        return fetchResource {
            api.joker(match.id)
        }
    }
    suspend fun card(): Resource<Card> {
        // The current user's id is passed, or null when there is no user.
        return fetchResource { api.card(Framework.user.value?.id) }
    }
}
