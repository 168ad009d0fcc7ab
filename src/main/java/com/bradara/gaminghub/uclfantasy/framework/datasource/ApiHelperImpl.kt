/*
 * Fetches the game's start feeds from FeedService and converts each wire model to its domain type
 * with the matching mapper, switching every call to the injected IO dispatcher. Answers are
 * unwrapped by the class's own value() extension, which takes precedence over the package-level
 * one and checks only that data.value is present, not the retVal. Failures are thrown to the
 * caller, since nothing here wraps results in a Resource. getTranslations depends on
 * getConfiguration, so every translations load fetches the config again.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource

import com.bradara.gaminghub.uclfantasy.business.data.source.ApiHelper
import com.bradara.gaminghub.uclfantasy.business.domain.composition.Composition
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.uclfantasy.business.domain.constraint.Constraints
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.CompositionEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.ConfigEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.FixtureEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.PlayerEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.constraints.ConstraintsEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.FeedService
import com.bradara.gaminghub.uclfantasy.framework.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Loads the game's start feeds on the IO dispatcher. The feed paths come from the caller (after
 * the game's base URL); an answer without a value fails with the server's message.
 */
class ApiHelperImpl @Inject constructor(
    private val feedService: FeedService,
    private val constraintsEntityMapper: ConstraintsEntityMapper,
    private val configEntityMapper: ConfigEntityMapper,
    private val compositionEntityMapper: CompositionEntityMapper,
    private val fixtureEntityMapper: FixtureEntityMapper,
    private val playerEntityMapper: PlayerEntityMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ApiHelper {

    override suspend fun getConstraints(gamePhaseId: String): Constraints = withContext(ioDispatcher) {
        constraintsEntityMapper.toDomain(feedService.getConstraints(gamePhaseId).value())
    }

    override suspend fun getPlayers(gamePhaseId: String): List<Player> = withContext(ioDispatcher) {
        feedService.getPlayers(gamePhaseId).value().map { playerEntityMapper.toDomain(it) }
    }

    override suspend fun getFixtures(gamePhaseId: String): List<Fixture> = withContext(ioDispatcher) {
        feedService.getFixtures(gamePhaseId).value().map { fixtureEntityMapper.toDomain(it) }
    }

    override suspend fun getConfiguration(): Config = withContext(ioDispatcher) {
        configEntityMapper.toDomain(feedService.getConfiguration().value())
    }

    /** The texts of [lang], from the translations feed the config names. */
    override suspend fun getTranslations(lang: String): Map<String, String> = withContext(ioDispatcher) {
        // The config comes from the network, not from a cache, because transUrl and the ids that
        // fill its placeholders are read from it.
        val config = getConfiguration()
        // Fills the three placeholders of transUrl. For example, with transUrl
        // "t/{{tourId}}/{{lang}}.json", TOURID 3 and lang "en", the request goes to
        // "services/feeds/t/3/en.json". A null transUrl leaves only the FEEDS_PATH prefix, and a
        // null platformIdAndroid fills its placeholder with an empty string.
        val path = config.transUrl.orEmpty()
            .replace("{{tourId}}", config.TOURID.toString())
            .replace("{{platformId}}", config.platformIdAndroid?.toString() ?: "")
            .replace("{{lang}}", lang)
        // A null translation map in the answer gives an empty map, not an error.
        feedService.getTranslations(FEEDS_PATH + path).value().translation.orEmpty()
    }

    override suspend fun getCompositions(arrangementId: String): List<Composition>? = withContext(ioDispatcher) {
        // Unlike the other feeds, this one skips value(): missing data or a missing value gives
        // null instead of an exception.
        feedService.getCompositions(arrangementId).data?.value?.map { compositionEntityMapper.toDomain(it) }
    }

    private fun <T> BaseResponse<T>.value(): T =
        data?.value ?: throw IllegalStateException(meta.message ?: "Empty response")

    companion object {
        private const val FEEDS_PATH = "services/feeds/"
    }
}
