/*
 * Runs the user's gameplay requests: each method builds its URL with EndpointManager, calls
 * GamePlayService, checks the answer with the package helpers success() or value(), and maps the
 * body with the matching entity mapper. Suspend methods return one Resource via call, while the
 * Flow methods go through loading, which emits Loading before the result. An exception thrown by
 * the checks becomes the failing Resource rather than escaping. Save-type calls read only the
 * retVal and succeed with an empty domain object. getGameDays alone reads and writes the game days
 * kept in PreferenceManager.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource

import com.bradara.gaminghub.uclfantasy.business.EndpointManager
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.source.GameplayDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.GameplayErrorState
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.TeamCreateAck
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.TeamNameValidate
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeamModel
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.gaminghub.uclfantasy.business.domain.shareteam.ShareTeam
import com.bradara.gaminghub.uclfantasy.business.domain.summary.PointSummary
import com.bradara.gaminghub.uclfantasy.business.domain.summary.transfer.TransferSummary
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.TeamEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gameday.GameDayEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.gameplay.gamercard.GamerCardEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.GamePlayService
import com.bradara.gaminghub.uclfantasy.framework.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The user's gameplay through [GamePlayService], at the URLs of the endpoint manager. The server's
 * retVal 1 is a success; any other fails with its message. The flows start with Loading; the
 * fetched game days are kept in the preferences, and served from there when there is no network.
 */
class GameplayDataSourceImpl @Inject constructor(
    private val gamePlayService: GamePlayService,
    private val teamEntityMapper: TeamEntityMapper,
    private val preferenceManager: PreferenceManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val gameDayEntityMapper: GameDayEntityMapper,
    private val gamerCardEntityMapper: GamerCardEntityMapper,
    private val endpointManager: EndpointManager
) : GameplayDataSource {

    override suspend fun getTransferSummary(appVersion: String, clientId: String, teamId: String, languageCode: String): Resource<TransferSummary> =
        call(ioDispatcher) { gamePlayService.get(endpointManager.getTransferSummaryUrl(clientId, teamId)).success(); TransferSummary() }

    /**
     * value() requires retVal 1 and a non-null data.value before the team mapper runs; either
     * failure becomes an Error after the Loading emission.
     */
    override fun getTeam(optType: String, matchDayId: String, phaseId: String): Flow<Resource<UserTeam>> =
        loading(ioDispatcher) { teamEntityMapper.toDomain(gamePlayService.getTeam(endpointManager.getUserTeamUrl(optType, matchDayId, phaseId)).value()) }

    override fun getGameDays(networkConnected: Boolean): Flow<Resource<GameDay>> = flow {
        emit(Resource.Loading())
        // The stored game days are read once, before the network branch, so the offline answer and
        // the error fallback use the same snapshot; first() suspends until the preference flow
        // emits.
        val stored = preferenceManager.getGameDaysData().first()
        // Offline, no request is made. For example, with nothing stored the flow emits Loading and
        // then an Error whose message is NO_NETWORK.
        if (!networkConnected) {
            emit(stored?.let { Resource.Success(it) } ?: Resource.Error(Throwable(NO_NETWORK)))
            return@flow
        }
        // Only a successfully mapped GameDay is written back to the preferences, because the write
        // comes after value() and the mapper inside the block; a failed request leaves the stored
        // copy as it was.
        val result = call(ioDispatcher) {
            gameDayEntityMapper.toDomain(gamePlayService.getGameDays(endpointManager.userGameDaysUrl).value())
                .also { preferenceManager.setGameDaysData(it) }
        }
        // A failed fetch with a stored copy becomes an Error that carries the stored GameDay as
        // its data, so the caller can still show the last known days. Without a stored copy, and
        // on success, the result passes unchanged. A null error is replaced by a bare Throwable.
        emit(if (result is Resource.Error && stored != null) Resource.Error(result.error ?: Throwable(), stored) else result)
    }.flowOn(ioDispatcher)

    /** The game days of the user [clientId] (the opponent's guid). */
    override suspend fun getOpponentGameDays(clientId: String, languageCode: String): Resource<GameDay> =
        call(ioDispatcher) { gameDayEntityMapper.toDomain(gamePlayService.getGameDays(endpointManager.getOtherUserGameDayUrl(clientId)).value()) }

    /** The team of the user [clientId] (the opponent's guid) in the match day [opti] of the phase [opid]. */
    override suspend fun getOpponentTeam(opti: String, opid: String, clientId: String, languageCode: String): Resource<UserTeam> =
        call(ioDispatcher) { teamEntityMapper.toDomain(gamePlayService.getTeam(endpointManager.getOtherUserTeamUrl(clientId, opti, opid)).value()) }

    /**
     * Once success() accepts retVal 1, the success value is an empty TeamCreateAck; any other
     * retVal becomes an Error after Loading.
     */
    override fun createTeam(userTeamModel: UserTeamModel): Flow<Resource<TeamCreateAck>> =
        loading(ioDispatcher) { gamePlayService.saveTeam(endpointManager.createTeamUrl, userTeamModel).success(); TeamCreateAck() }

    /**
     * Posts the same model type as the other saves to the captain URL; success is retVal 1, and
     * the value is an empty GameplayErrorState.
     */
    override fun captain(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState>> =
        loading(ioDispatcher) { gamePlayService.saveTeam(endpointManager.makeCaptainUrl, userTeamModel).success(); GameplayErrorState() }

    /** Succeeds with the server's message. */
    override fun booster(userTeamModel: UserTeamModel): Flow<Resource<String>> =
        loading(ioDispatcher) { gamePlayService.saveTeam(endpointManager.saveBoosterUrl, userTeamModel).success().meta.message.orEmpty() }

    /**
     * uclSeasonId may be null and is handed as is to the URL builder; the card mapping needs
     * retVal 1 and a body.
     */
    override fun getGameCard(optType: String, clientId: String, uclSeasonId: String?, languageCode: String): Flow<Resource<GamerCard>> =
        loading(ioDispatcher) {
            gamerCardEntityMapper.toDomain(
                gamePlayService.getGamerCard(endpointManager.getGamerCardUrl(optType, clientId, uclSeasonId, languageCode)).value()
            )
        }

    /** The server's retVal for the name (1: the name can be used). */
    override fun validateTeamName(teamNameValidate: TeamNameValidate): Flow<Resource<Int>> =
        loading(ioDispatcher) { gamePlayService.validateTeamName(endpointManager.validateTeamNameUrl, teamNameValidate).meta.retVal }

    /**
     * The payload is a plain map, so a null languageCode is sent as a null langCode value. The
     * result is data.value, which may be null even after success.
     */
    override suspend fun updateFavTeam(team: Int, languageCode: String?): Resource<Any?> =
        call(ioDispatcher) {
            gamePlayService.update(endpointManager.updateFavTeamUrl, mapOf("favTeamId" to team, "langCode" to languageCode))
                .success().data?.value
        }

    /**
     * Same pattern as captain and substitution; only the URL differs.
     */
    override fun transfer(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState>> =
        loading(ioDispatcher) { gamePlayService.saveTeam(endpointManager.saveTransferUrl, userTeamModel).success(); GameplayErrorState() }

    override fun substitution(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState>> =
        loading(ioDispatcher) { gamePlayService.saveTeam(endpointManager.saveSubstitutionUrl, userTeamModel).success(); GameplayErrorState() }

    override suspend fun getPointsSummary(appVersion: String, clientId: String, teamId: String, languageCode: String): Resource<PointSummary> =
        call(ioDispatcher) { gamePlayService.get(endpointManager.getPointSummaryUrl(clientId, teamId)).success(); PointSummary() }

    /**
     * The share graphics of the team in the phase [seasonId] and the game day [teamId]; [userKey]
     * fills the points and [clientId] the aspect ratio of the share URL.
     */
    override suspend fun getShareTeamGraphics(
        appVersion: String,
        clientId: String,
        languageCode: String,
        userKey: String,
        teamId: String,
        seasonId: String,
        seasonActive: Boolean
    ): Resource<ShareTeam> =
        call(ioDispatcher) { gamePlayService.get(endpointManager.getShareTeamUrl(seasonId, teamId, userKey, clientId)).success(); ShareTeam() }

    /**
     * gamedayId is the only non-string field of the payload. As in updateFavTeam, the result is
     * whatever data.value holds, null included.
     */
    override suspend fun updateTeamName(teamId: String, gamedayId: Int, languageCode: String?, teamName: String): Resource<Any?> =
        call(ioDispatcher) {
            gamePlayService.update(
                endpointManager.updateTeamNameUrl,
                mapOf("teamId" to teamId, "teamName" to teamName, "gamedayId" to gamedayId, "langCode" to languageCode)
            ).success().data?.value
        }

    companion object {
        /**
         * Message of the offline Error from getGameDays when nothing is stored.
         */
        private const val NO_NETWORK = "No network connection"
    }
}
