/*
 * Declares the gameplay calls in two styles. Methods returning a Flow of Resource hand back a
 * stream the caller collects, while suspend methods give back one Resource and must run in a
 * coroutine. Every call that saves the team (createTeam, captain, booster, transfer, substitution)
 * takes the same UserTeamModel. Several reads take the app version, client id and language code as
 * plain string arguments.
 */
package com.bradara.gaminghub.uclfantasy.business.data.source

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
import kotlinx.coroutines.flow.Flow

/** The user's gameplay: team, match days, captain, booster, transfers and summaries. */
interface GameplayDataSource {

    /**
     * The transfer history of team teamId, fetched once rather than streamed.
     */
    suspend fun getTransferSummary(
        appVersion: String,
        clientId: String,
        teamId: String,
        languageCode: String
    ): Resource<TransferSummary>

    /**
     * The three strings pick which of the user's team snapshots comes back.
     */
    fun getTeam(optType: String, matchDayId: String, phaseId: String): Flow<Resource<UserTeam>>

    /**
     * The GameDay it yields is what the GameDay extensions read to decide live state, team-name
     * editing and tournament end.
     */
    fun getGameDays(networkConnected: Boolean): Flow<Resource<GameDay>>

    /**
     * Same GameDay type as getGameDays, but for another user and without a connectivity flag.
     */
    suspend fun getOpponentGameDays(clientId: String, languageCode: String): Resource<GameDay>

    /**
     * opti and opid pick the other user's team; the answer is the same UserTeam type that getTeam
     * gives.
     */
    suspend fun getOpponentTeam(
        opti: String,
        opid: String,
        clientId: String,
        languageCode: String
    ): Resource<UserTeam>

    fun createTeam(userTeamModel: UserTeamModel): Flow<Resource<TeamCreateAck>>

    /**
     * Reports a refused save through GameplayErrorState, like transfer and substitution.
     */
    fun captain(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState>>

    /**
     * Unlike captain, this answers with a plain String, not a GameplayErrorState.
     */
    fun booster(userTeamModel: UserTeamModel): Flow<Resource<String>>

    /**
     * uclSeasonId may be null, unlike the other id arguments.
     */
    fun getGameCard(
        optType: String,
        clientId: String,
        uclSeasonId: String?,
        languageCode: String
    ): Flow<Resource<GamerCard>>

    /**
     * The name's check result comes back as an Int.
     */
    fun validateTeamName(teamNameValidate: TeamNameValidate): Flow<Resource<Int>>

    /**
     * The Any? payload lets callers check only for success.
     */
    suspend fun updateFavTeam(team: Int, languageCode: String?): Resource<Any?>

    fun transfer(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState>>

    fun substitution(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState>>

    suspend fun getPointsSummary(
        appVersion: String,
        clientId: String,
        teamId: String,
        languageCode: String
    ): Resource<PointSummary>

    /**
     * seasonActive is passed along with the ids to choose which graphics are built.
     */
    suspend fun getShareTeamGraphics(
        appVersion: String,
        clientId: String,
        languageCode: String,
        userKey: String,
        teamId: String,
        seasonId: String,
        seasonActive: Boolean
    ): Resource<ShareTeam>

    /**
     * isTeamNameEditable in GameDay.kt allows a rename only while the current match day is in
     * TRANSFER.
     */
    suspend fun updateTeamName(teamId: String, gamedayId: Int, languageCode: String?, teamName: String): Resource<Any?>
}
