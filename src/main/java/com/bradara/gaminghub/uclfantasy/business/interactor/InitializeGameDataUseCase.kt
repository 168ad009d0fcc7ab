package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.cache.CompositionCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.ConfigCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.ConstraintsCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.cache.TranslationsCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.repository.AuthRepository
import com.bradara.gaminghub.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.gaminghub.uclfantasy.business.data.source.ApiHelper
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeamInfo
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.isTournamentOver
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Loads what the game needs before its first screen: the config, the translations of the user's
 * language, the constraints, the compositions, the fixtures and the players of the current match
 * day go into their caches, the user's game days into the preferences, and the store follows
 * them as they fill. The result tells the splash screen where the user goes next.
 */
class InitializeGameDataUseCase @Inject constructor(
    private val apiHelper: ApiHelper,
    private val store: Store,
    private val gameplayRepository: GameplayRepository,
    private val preferenceManager: PreferenceManager,
    private val authRepository: AuthRepository,
    private val configCacheDataSource: ConfigCacheDataSource,
    private val constraintsCacheDataSource: ConstraintsCacheDataSource,
    private val translationsCacheDataSource: TranslationsCacheDataSource,
    private val compositionCacheDataSource: CompositionCacheDataSource,
    private val fixtureCacheDataSource: FixtureCacheDataSource,
    private val playerCacheDataSource: PlayerCacheDataSource
) {

    sealed class InitializationResult {
        /** No game user is signed in. */
        data class AnonymousUser(
            val isEot: Boolean,
            val anonymousUserData: AnonymousUserData?
        ) : InitializationResult()

        /** A game user is signed in but has not saved a team yet. */
        data class UserWithOutTeam(
            val isEot: Boolean,
            val anonymousUserData: AnonymousUserData?
        ) : InitializationResult()

        /** A game user with a saved team. */
        object UserWithTeam : InitializationResult()

        /** A feed could not be loaded. */
        object Failure : InitializationResult()
    }

    /**
     * The team the user has started on this device without saving it: the chosen player ids, and
     * whether the user already went on past the squad selection page.
     */
    data class AnonymousUserData(
        val userTeam: UserTeamInfo?,
        val anySubsMade: Boolean
    )

    suspend operator fun invoke(): InitializationResult = withContext(Dispatchers.IO) {
        try {
            loadGameData()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            InitializationResult.Failure
        }
    }

    private suspend fun loadGameData(): InitializationResult {
        // The store follows the caches from here on, so that it holds their data by the time the
        // first screen reads it (the welcome reads its texts as it opens).
        store.init()
        val config = apiHelper.getConfiguration()
        configCacheDataSource.insertConfig(config)
        config.TOURID?.let { preferenceManager.setTourId(it) }

        val languageCode = FantasyGamingHubConstant.languageCode
        translationsCacheDataSource.insertTranslations(languageCode, apiHelper.getTranslations(languageCode))

        val constraints = apiHelper.getConstraints(feedUrl(config, config.constraintsUrl, null))
        constraintsCacheDataSource.insertConstraints(constraints)
        val matchdayId = constraints.matchdayId?.toString()

        apiHelper.getCompositions(feedUrl(config, config.compositionUrl, matchdayId))?.let {
            compositionCacheDataSource.insertCompositions(it)
        }
        fixtureCacheDataSource.insertFixtures(apiHelper.getFixtures(feedUrl(config, config.fixturesUrl, matchdayId)))

        val players = apiHelper.getPlayers(feedUrl(config, config.playerUrl, matchdayId))
        playerCacheDataSource.deleteAllPlayers()
        playerCacheDataSource.insertPlayers(players)
        // The cached player list now belongs to this match day (GetUserTeam reads it first).
        constraints.matchdayId?.let { preferenceManager.setPlayerListMdId(it) }

        val gameDays = gameplayRepository.getGameDays(store.isNetworkConnected.value)
            .first { it !is Resource.Loading }
        if (gameDays is Resource.Success) {
            gameDays.data?.let { preferenceManager.setGameDaysData(it) }
        }
        val isEot = preferenceManager.getGameDaysData().first().isTournamentOver()

        // The first screen reads the store's texts as it opens: the store has them before it is shown.
        withTimeoutOrNull(10_000) { while (store.translation.isEmpty()) delay(20) }

        val user = preferenceManager.getUser().first()
        return when {
            user == null -> InitializationResult.AnonymousUser(isEot, getAnonymousUserData())
            user.isTeamExists == TEAM_EXISTS -> InitializationResult.UserWithTeam
            else -> InitializationResult.UserWithOutTeam(isEot, getAnonymousUserData())
        }
    }

    private suspend fun getAnonymousUserData(): AnonymousUserData {
        val page = preferenceManager.getCreateTeamPageEnum().first()
        return AnonymousUserData(
            userTeam = preferenceManager.getUserTeamInfo().first(),
            anySubsMade = page != null && page != CreateTeamPageNameEnum.SQUAD_SELECTION
        )
    }

    /** The feed path of [url] with the tour id, the language and [matchdayId] put in. */
    private fun feedUrl(config: Config, url: String?, matchdayId: String?): String {
        var path = FantasyUtils.replacePlaceholder(config, url.orEmpty(), "{{tourId}}", false)
            .replace("{{lang}}", FantasyGamingHubConstant.languageCode, false)
        if (matchdayId != null) {
            path = path.replace("{{matchdayId}}", matchdayId, false)
        }
        return FEEDS_PATH + path
    }

    companion object {
        private const val FEEDS_PATH = "services/feeds/"
        private const val TEAM_EXISTS = 1
    }
}
