/*
 * Serves the game's feeds as Resource values: each call goes through FeedService and then a mapper
 * to the domain. URLs are built from the Store's config by filling placeholders such as
 * {{tourId}}, {{lang}}, {{matchId}} and {{MDID}}, and a missing config gives Error(NO_CONFIG) with
 * no request. Every request runs inside fetch, and value() turns an answer with no data into a
 * failure. Fixtures and compositions take one snapshot of what is stored before going online and
 * attach it to an Error when the fetch fails.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network

import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.cache.CompositionCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.source.FeedDataSource
import com.bradara.gaminghub.uclfantasy.business.data.source.FixtureDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.composition.Composition
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.gaminghub.uclfantasy.business.domain.mixed.Mixed
import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.gaminghub.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.business.utils.safeApiCall
import com.bradara.gaminghub.uclfantasy.business.utils.toResource
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.CompositionEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.FixtureEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.MatchDetailsEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.POTMPlayerEMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.domestic_form.DomesticFormEMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.live.player_points.LivePlayerPointsEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.mixed.MixedEMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.season_stats.SeasonStatsEMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.FeedService
import com.bradara.gaminghub.uclfantasy.framework.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Reads the game's feeds with [FeedService] and maps them to the domain. The flows start with
 * Loading; fixtures and compositions fetched are stored on the device, and served from there
 * when there is no network.
 */
class FeedDataSourceImpl @Inject constructor(
    private val feedService: FeedService,
    private val fixtureDataSource: FixtureDataSource,
    private val compositionCacheDataSource: CompositionCacheDataSource,
    private val fixtureEntityMapper: FixtureEntityMapper,
    private val compositionEntityMapper: CompositionEntityMapper,
    private val livePlayerPointsEntityMapper: LivePlayerPointsEntityMapper,
    private val matchDetailsEntityMapper: MatchDetailsEntityMapper,
    private val domesticFormEMapper: DomesticFormEMapper,
    private val mixedEMapper: MixedEMapper,
    private val store: Store,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val seasonStatsEMapper: SeasonStatsEMapper,
    private val potmPlayerEMapper: POTMPlayerEMapper
) : FeedDataSource {

    /**
     * The stored list is read once with first(), and that one snapshot serves both the offline
     * answer and the fallback after a failed fetch. Offline with nothing stored (null) gives
     * Error(NO_NETWORK), while an empty stored list counts as stored and becomes
     * Success(emptyList()).
     */
    override fun getFixtures(networkConnected: Boolean, url: String): Flow<Resource<List<Fixture>>> = flow {
        emit(Resource.Loading())
        val stored = fixtureDataSource.getAllFixtures().first()
        if (!networkConnected) {
            emit(stored?.let { Resource.Success(it) } ?: Resource.Error(Throwable(NO_NETWORK)))
            return@flow
        }
        emit(
            fetch {
                val fixtures = feedService.getFixtures(url).value().map { fixtureEntityMapper.toDomain(it) }
                // The insert sits inside the fetch block before the return, so an exception thrown
                // by it ends the block the same way a failed request does and the caller receives
                // the stored snapshot instead.
                fixtureDataSource.insertFixtures(fixtures)
                fixtures
            }.orStored(stored)
        )
    }.flowOn(ioDispatcher)

    override fun getCompositions(networkConnected: Boolean, config: Config): Flow<Resource<Map<String, Composition>>> = flow {
        emit(Resource.Loading())
        // Both the stored and the fetched compositions are keyed by compId as a string, so the map
        // has the same shape either way; with associateBy, two compositions sharing a compId keep
        // only the later one.
        val stored = compositionCacheDataSource.getCompositions().first()?.associateBy { it.compId.toString() }
        if (!networkConnected) {
            emit(stored?.let { Resource.Success(it) } ?: Resource.Error(Throwable(NO_NETWORK)))
            return@flow
        }
        emit(
            fetch {
                // The composition path goes through feedPath, which prefixes services/feeds/ and
                // fills {{tourId}} and {{lang}}; a null compositionUrl is passed on as an empty
                // string.
                val compositions = feedService.getCompositions(feedPath(config, config.compositionUrl))
                    .value().map { compositionEntityMapper.toDomain(it) }
                compositionCacheDataSource.insertCompositions(compositions)
                compositions.associateBy { it.compId.toString() }
            }.orStored(stored)
        )
    }.flowOn(ioDispatcher)

    /**
     * The config is read from the Store when the flow is collected; without it, or without a
     * matchDetailsUrl, the flow emits Error(NO_CONFIG) after Loading and makes no request.
     */
    override fun getMatchDetails(matchId: String, language: String): Flow<Resource<MatchDetail>> = flow {
        emit(Resource.Loading())
        val config = store.config
        // Unlike feedPath, no services/feeds/ prefix is added here, so matchDetailsUrl is used as
        // the config gives it; for example a template ending in {{matchId}}_{{lang}}.json with
        // matchId "12" and language "en" ends in 12_en.json.
        val url = config?.matchDetailsUrl?.let {
            FantasyUtils.replaceTourId(config, it, "{{tourId}}", false)
                .replace("{{matchId}}", matchId)
                .replace("{{lang}}", language)
        }
        emit(
            if (url == null) Resource.Error(Throwable(NO_CONFIG))
            else fetch { matchDetailsEntityMapper.toDomain(feedService.getMatchDetails(url).value()) }
        )
    }.flowOn(ioDispatcher)

    /**
     * The URL is built outside flow {}, so the config is read when this method is called, not when
     * the flow is collected; the Error flow returned without a config emits no Loading and has no
     * flowOn.
     */
    override fun getLivePlayerPoints(): Flow<Resource<LivePlayerPoints>> {
        val config = store.config
        val url = config?.playerScoring?.let { feedPath(config, it) }
            ?: return flow<Resource<LivePlayerPoints>> { emit(Resource.Error(Throwable(NO_CONFIG))) }
        return getLivePlayerPoints(url)
    }

    /**
     * Takes a ready URL and hands it to Retrofit as it is; the no-argument overload passes
     * feedPath of the config's playerScoring.
     */
    override fun getLivePlayerPoints(url: String): Flow<Resource<LivePlayerPoints>> = flow {
        emit(Resource.Loading())
        emit(fetch { livePlayerPointsEntityMapper.toDomain(feedService.getLivePlayerPoints(url).value()) })
    }.flowOn(ioDispatcher)

    /**
     * No stored copy and no config lookup: the caller's url goes straight to FeedService.getMixed.
     */
    override fun getMixed(url: String): Flow<Resource<Mixed>> = flow {
        emit(Resource.Loading())
        emit(fetch { mixedEMapper.toDomain(feedService.getMixed(url).value()) })
    }.flowOn(ioDispatcher)

    /** [matchId] carries the tour id (as the callers pass it), [md] the match day. */
    override suspend fun getPlayerOfTheMatchByMd(matchId: String, md: Int, languageCode: String): Resource<List<POTMPlayer>> =
        withContext(ioDispatcher) {
            // Unlike the flow methods, this suspends and returns a single Resource without a
            // Loading state; a missing config returns Error(NO_CONFIG) before any request.
            val path = store.config?.playerOfTheMatchURL
                ?: return@withContext Resource.Error(Throwable(NO_CONFIG))
            // A leading slash would make Retrofit resolve the path against the host root instead
            // of the base URL's path, so it is removed; for example "/x/{{MDID}}" with md 3
            // becomes "x/3". No services/feeds/ prefix is added.
            val url = path.replace("{{tourId}}", matchId)
                .replace("{{lang}}", languageCode)
                .replace("{{MDID}}", md.toString())
                .removePrefix("/")
            fetch { feedService.getPlayerOfTheMatch(url).value().map { potmPlayerEMapper.toDomain(it) } }
        }

    /** [appVersion] carries the player id and [teamId] the tour (season) id, as the callers pass them. */
    override suspend fun getDomesticFormDetails(appVersion: String, teamId: String, languageCode: String): Resource<List<DomesticForm>> =
        withContext(ioDispatcher) {
            val path = store.config?.domesticFormUrl
                ?: return@withContext Resource.Error(Throwable(NO_CONFIG))
            // Here services/feeds/ is put in front of the filled template, with {{playerId}} taken
            // from appVersion and {{tourId}} from teamId.
            val url = FEEDS_PATH + path.replace("{{tourId}}", teamId)
                .replace("{{playerId}}", appVersion)
                .replace("{{lang}}", languageCode)
            fetch { feedService.getDomesticForm(url).value().map { domesticFormEMapper.toDomain(it) } }
        }

    /** [appVersion] carries the tour id and [fid] the language, as the callers pass them. */
    override suspend fun getSeasonStats(appVersion: String, fid: String): Resource<List<SeasonStats>> =
        withContext(ioDispatcher) {
            val path = store.config?.seasonStatsUrl
                ?: return@withContext Resource.Error(Throwable(NO_CONFIG))
            // Neither the feeds prefix nor slash trimming is applied: seasonStatsUrl is used as
            // given, with only {{tourId}} and {{lang}} filled.
            val url = path.replace("{{tourId}}", appVersion).replace("{{lang}}", fid)
            fetch { feedService.getSeasonStats(url).value().map { seasonStatsEMapper.toDomain(it) } }
        }

    /** The feed path of [path] after the base URL, with the tour id and the language put in. */
    private fun feedPath(config: Config, path: String?): String =
        FEEDS_PATH + FantasyUtils.replaceTourId(config, path.orEmpty(), "{{tourId}}", false)
            .replace("{{lang}}", FantasyGamingHubConstant.languageCode, false)

    /** The answer's value; an answer without one fails with the server's message. */
    private fun <T> BaseResponse<T>.value(): T =
        data?.value ?: throw IllegalStateException(meta.message ?: EMPTY_RESPONSE)

    /**
     * Every feed request runs through here: safeApiCall runs the block on the IO dispatcher, and
     * toResource turns its outcome into the Resource that callers see; orStored depends on a
     * failure arriving as Resource.Error.
     */
    private suspend fun <T> fetch(call: suspend () -> T): Resource<T> = safeApiCall(ioDispatcher, call).toResource()

    /** A failed fetch still carries what is stored. */
    private fun <T> Resource<T>.orStored(stored: T?): Resource<T> =
        if (this is Resource.Error && stored != null) Resource.Error(error ?: Throwable(), stored) else this

    /**
     * NO_NETWORK and NO_CONFIG are the messages of Errors produced without any request;
     * EMPTY_RESPONSE is used only when an answer has neither data.value nor meta.message.
     */
    companion object {
        /**
         * A relative prefix, so paths built with it resolve under the base URL that Retrofit is
         * built with.
         */
        private const val FEEDS_PATH = "services/feeds/"
        private const val NO_NETWORK = "No network connection"
        private const val NO_CONFIG = "The game's config is not loaded"
        private const val EMPTY_RESPONSE = "Empty response"
    }
}
