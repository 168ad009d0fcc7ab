/*
 * Builds the user's fantasy team by combining the team returned by the gameplay repository with
 * full player records from the local cache. invoke first waits for a finished team result, then
 * looks up cached players by the team's ids. If none are cached, it downloads the whole player
 * feed, replaces the cache and looks again. Each matched player is then overlaid with the
 * team-specific fields from its PlayerId entry. All of this depends on config and constraints
 * already being present in the Store.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.gameplay

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.FantasyUtils
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.gaminghub.uclfantasy.business.data.source.ApiHelper
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.uclfantasy.business.domain.constraint.Constraints
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.PlayerId
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.gaminghub.uclfantasy.business.domain.player.copyReqVariablesFromPlayerEntityId
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.player.toPlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.utilities.convertCestToLocal

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

/**
 * Interactor for fetching the user's team.
 *
 * This class handles fetching the user's team data from the GameplayRepository and then
 * fetching or retrieving from cache the player details and merging them into the UserTeam domain object.
 *
 * @param gameplayRepository The repository for gameplay data.
 * @param playerCacheDataSource The local data source for player details.
 * @param apiHelper The API helper for API calls.
 * @param preferenceManager The preference manager holding the matchday id of the cached player list.
 * @param store The global state store for accessing configuration.
 */
@Singleton
class GetUserTeam @Inject constructor(
    private val gameplayRepository: GameplayRepository,
    private val playerCacheDataSource: PlayerCacheDataSource,
    private val apiHelper: ApiHelper,
    private val preferenceManager: PreferenceManager,
    private val store: Store
) {

    /**
     * Runs on the IO dispatcher and returns the downloaded list, which callers may ignore because
     * they re-read the cache instead.
     */
    private suspend fun fetchAndCachePlayers(
        config: Config,
        constraints: Constraints
    ): List<Player> = withContext(Dispatchers.IO) {
        // Prefers the matchday id stored with the last cached player list, taking only its current
        // value; when none is stored it falls back to the constraints' matchday.
        val matchdayId = preferenceManager.getPlayerListMdId().first()?.toString()
            ?: constraints.matchdayId.toString()

        val playerUrl = config.playerUrl
        val finalUrl = "services/feeds/" + playerUrl?.let {
            // Fills the tour id through FantasyUtils, then the language code and matchday id,
            // matching placeholders case-sensitively.
            FantasyUtils.replacePlaceholder(config, it, "{{tourId}}", false)
                .replace("{{lang}}", FantasyGamingHubConstant.languageCode, false)
                .replace("{{matchdayId}}", matchdayId, false)
        }

        // The cache is cleared before inserting so it holds only this feed; a null response leaves
        // the cache untouched and yields an empty list.
        apiHelper.getPlayers(finalUrl)?.also {
            playerCacheDataSource.deleteAllPlayers()
            playerCacheDataSource.insertPlayers(it)
        } ?: emptyList()
    }

    private suspend fun getLocalPlayers(playerIds: List<String>): List<Player> {
        // Reads one snapshot of the cache query for these ids and treats a null result as an empty
        // list.
        return playerCacheDataSource.getAllPlayers(playerIds).first() ?: emptyList()
    }

    private fun injectPlayerIdIntoPlayer(player: Player, playerId: PlayerId): Player {
        // The team's lineup status overrides the cached status only when it is the starting XI or
        // bench code; any other value, including null, keeps the player's own pStatus.
        val prevPStatus = if (playerId.lineupStatus == PlayerStatusEnum.STARTING_XI.statusCode || playerId.lineupStatus == PlayerStatusEnum.BENCH.statusCode) playerId.lineupStatus!! else player.pStatus
        val isPlayed = playerId.isplayed ?: 0
        // Suspended only when isActive is exactly 0; a null isActive counts as not suspended and
        // is stored as -1.
        val isSuspended = playerId.isActive?.equals(0) ?: false
        val captainFlag = playerId.capchgflag ?: 0
        return player.copy(
            isplayed = isPlayed,
            isSuspended = isSuspended,
            pStatus = prevPStatus,
            captainFlag = captainFlag,
            playerStatus = prevPStatus.toPlayerStatusEnum(),
            isActive = playerId.isActive ?: -1,
            totalPoints = playerId.overallpoints,
            allPoints = playerId.overallpointsnew,
            rc = playerId.RC ?: 0,
            vsCountryCode = playerId.vscountrycode,
            vsIsAway = playerId.vsteamloc,
            mhDate = playerId.mhdate?.let { rawDate ->
                val offset = store.config?.offset ?: 0
                // The offset comes from the Store's config and defaults to 0 when config is
                // absent.
                convertCestToLocal(rawDate, offset, inputFormat = "MM/dd/yyyy HH:mm:ss", outputFormat = "MM/d/yy hh:mm:ss a")
            },
        ).copyReqVariablesFromPlayerEntityId(playerId)
    }

    operator fun invoke(
        optType: String,
        matchDayId: String,
        phaseId: String
    ): Flow<Resource<UserTeam>> = channelFlow {
        // Loading is emitted before any checks, so collectors always see it first.
        send(Resource.Loading())

        val config = store.config
        val constraints = store.constraints

        if (config == null || constraints == null) {
            // Uses the translated message when available, otherwise the English fallback, and ends
            // the flow without calling the repository.
            send(Resource.Error(Throwable(store.getTranslation("somethingWrong") { "Something went wrong!" })))
            return@channelFlow
        }

        // Suspends until the repository emits a result other than Loading and ignores anything
        // emitted after it.
        val resource = gameplayRepository.getTeam(optType, matchDayId, phaseId).first {
            it !is Resource.Loading
        }

        val team = resource.data

        if (resource is Resource.Success && team != null) {
            val playerIds = team.playerIds.map { it.id.toString() }
            var localPlayers = getLocalPlayers(playerIds)

            // If players are not in cache, fetch them from network
            if (localPlayers.isEmpty()) {
                // A refetch happens only when no requested id is cached; if some are found, the
                // missing ones are not fetched and are dropped below.
                fetchAndCachePlayers(config, constraints)
                localPlayers = getLocalPlayers(playerIds)
            }

            // Keeps the team's player order and skips any id that has no cached player, so the
            // result can be shorter than playerIds.
            val finalPlayers = team.playerIds.mapNotNull { teamPlayerId ->
                localPlayers.find { it.id == teamPlayerId.id.toString() }?.let {
                    injectPlayerIdIntoPlayer(
                        it,
                        teamPlayerId
                    )
                }
            }

            val finalTeam = team.copy(players = finalPlayers)
            send(Resource.Success(finalTeam))
        } else {
            // Errors and successes without data are passed on unchanged.
            send(resource)
        }
    }
}
