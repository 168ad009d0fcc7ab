/*
 * Gives view models one place to read and change a user's fantasy team. Each method forwards its
 * arguments in order to GameplayDataSource and returns the result unchanged, keeping no state.
 * Summaries, share graphics, opponent data, favourite team and team name updates are suspend calls
 * that return one Resource. Team loading, game days, the gamer card, team creation, captain,
 * booster, transfer, substitution and name validation come back as Flows built by the data source.
 */
package com.bradara.gaminghub.uclfantasy.business.data.repository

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
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Repository class which interact with [GameplayDataSource] to get and save game play details
 */
@Singleton
class GameplayRepository @Inject constructor(
    private val gameplayDataSource: GameplayDataSource
) {
    /**
     * All four values are Strings forwarded by position, so swapping clientId and teamId at a call
     * site would still compile.
     */
    suspend fun getTransferSummary(
        appVersion: String,
        clientId: String,
        teamId: String,
        languageCode: String
    ): Resource<TransferSummary> {
        return gameplayDataSource.getTransferSummary(appVersion, clientId, teamId, languageCode)
    }

    /*
    * Get the user team
    * */
    fun getTeam(optType: String, matchDayId: String, phaseId: String): Flow<Resource<UserTeam>> {
        return gameplayDataSource.getTeam(optType, matchDayId, phaseId)
    }

    /**
     * networkConnected is handed straight on, so any offline behaviour lives in the data source.
     */
    fun getGameDays(networkConnected: Boolean): Flow<Resource<GameDay>> {
        return gameplayDataSource.getGameDays(networkConnected)
    }

    /**
     * Unlike getGameDays, this takes clientId and languageCode and suspends for one Resource
     * instead of returning a Flow.
     */
    suspend fun getOpponentGameDays(clientId: String, languageCode: String): Resource<GameDay> {
        return gameplayDataSource.getOpponentGameDays(clientId, languageCode)
    }

    /**
     * opti and opid are forwarded as they stand and in the same order, ahead of clientId and
     * languageCode.
     */
    suspend fun getOpponentTeam(
        opti: String,
        opid: String,
        clientId: String,
        languageCode: String
    ): Resource<UserTeam> {
        return gameplayDataSource.getOpponentTeam(opti, opid, clientId, languageCode)
    }

    /**
     * createTeam, makeCaptain, booster, transfer and substitution all take the same UserTeamModel
     * type, and the data source decides which of its fields each call reads.
     */
    fun createTeam(userTeamModel: UserTeamModel): Flow<Resource<TeamCreateAck>> {
        return gameplayDataSource.createTeam(userTeamModel)
    }

    /**
     * Named makeCaptain here but delegates to captain. The emitted Resource carries a
     * GameplayErrorState, not the updated team.
     */
    fun makeCaptain(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState>> {
        return gameplayDataSource.captain(userTeamModel)
    }

    /**
     * Emits a Resource<String>, unlike transfer, substitution and makeCaptain, which emit
     * GameplayErrorState.
     */
    fun booster(userTeamModel: UserTeamModel): Flow<Resource<String>> {
        return gameplayDataSource.booster(userTeamModel)
    }

    /**
     * uclSeasonId may be null and is passed on as null, so handling of a missing season happens in
     * the data source.
     */
    fun getGameCard(
        optType: String,
        clientId: String,
        uclSeasonId: String?,
        languageCode: String
    ): Flow<Resource<GamerCard>> {
        return gameplayDataSource.getGameCard(optType, clientId, uclSeasonId, languageCode)
    }

    /**
     * The Int inside the Resource is whatever the data source produces from checking the name.
     */
    fun validateTeamName(teamNameValidate: TeamNameValidate): Flow<Resource<Int>> {
        return gameplayDataSource.validateTeamName(teamNameValidate)
    }

    /**
     * team is an Int and languageCode may be null. The Any? payload gives the caller no typed
     * result.
     */
    suspend fun updateFavTeam(team: Int, languageCode: String?): Resource<Any?> {
        return gameplayDataSource.updateFavTeam(team, languageCode)
    }

    fun transfer(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState>> {
        return gameplayDataSource.transfer(userTeamModel)
    }

    fun substitution(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState>> {
        return gameplayDataSource.substitution(userTeamModel)
    }

    /**
     * Delegates to getPointsSummary, using the same argument order as getTransferSummary above.
     */
    suspend fun getPointSummary(
        appVersion: String,
        clientId: String,
        teamId: String,
        languageCode: String
    ): Resource<PointSummary> {
        return gameplayDataSource.getPointsSummary(appVersion, clientId, teamId, languageCode)
    }

    /**
     * Seven arguments are forwarded positionally in declaration order. seasonActive is the only
     * one that is not a String.
     */
    suspend fun getShareTeamGraphics(
        appVersion: String,
        clientId: String,
        languageCode: String,
        userKey: String,
        teamId: String,
        seasonId: String,
        seasonActive: Boolean
    ): Resource<ShareTeam> {
        return gameplayDataSource.getShareTeamGraphics(
            appVersion,
            clientId,
            languageCode,
            userKey,
            teamId,
            seasonId,
            seasonActive
        )
    }

    /**
     * gamedayId is an Int, while teamId and teamName are Strings and languageCode may be null.
     */
    suspend fun updateTeamName(
        teamId: String,
        gamedayId: Int,
        languageCode: String?,
        teamName: String
    ): Resource<Any?> {
        return gameplayDataSource.updateTeamName(teamId, gamedayId, languageCode, teamName)
    }
}
