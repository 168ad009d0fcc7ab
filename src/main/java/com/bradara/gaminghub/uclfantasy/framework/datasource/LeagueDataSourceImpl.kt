/*
 * Sends the user's league and leaderboard requests: URLs come from EndpointManager, answers from
 * LeagueService, and each mapping step uses the matching entity mapper. Reads go through value(),
 * which needs retVal 1 and a body. The plain-payload writes go through update, which builds a map
 * from name/value pairs and requires retVal 1. Suspend methods return one Resource from call, the
 * Flow methods emit Loading first via loading, and any thrown check becomes the failing Resource.
 * Writes that return data give data.value, or Unit when it is null.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource

import com.bradara.gaminghub.uclfantasy.business.EndpointManager
import com.bradara.gaminghub.uclfantasy.business.data.source.LeagueDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.RejoinErrorState
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.create.LeagueInfo
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboardParam
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoard
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoardParams
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.pri.PrivateLeague
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.pub.PublicLeague
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.settings.LeagueSettingMembers
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.leaderboard.LeaderboardItemEMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.leaderboard.PrivateLeaderboardEMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.leaderboard.PublicLeaderBoardEMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.league.LeagueInfoEMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.create.LeagueRequestPayload
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.LeagueService
import com.bradara.gaminghub.uclfantasy.framework.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/**
 * The user's leagues and leaderboards through [LeagueService], at the URLs of the endpoint
 * manager. The server's retVal 1 is a success; any other fails with its message. The flows start
 * with Loading.
 */
class LeagueDataSourceImpl @Inject constructor(
    private val leagueService: LeagueService,
    private val endpointManager: EndpointManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val publicLeaderBoardEMapper: PublicLeaderBoardEMapper,
    private val privateLeaderBoardEMapper: PrivateLeaderboardEMapper,
    private val leaderboardItemEMapper: LeaderboardItemEMapper,
    private val leagueInfoEMapper: LeagueInfoEMapper
) : LeagueDataSource {

    /**
     * Creating sends only the owner id and the name, with code and gamedayId left null in the
     * payload. The server's answer is mapped to LeagueInfo, so a missing body fails.
     */
    override suspend fun createLeague(ownerId: String, leagueName: String): Resource<LeagueInfo> =
        call(ioDispatcher) {
            leagueInfoEMapper.toDomain(
                leagueService.saveLeague(
                    endpointManager.createLeagueUrl,
                    LeagueRequestPayload(code = null, gamedayId = null, id = ownerId, name = leagueName)
                ).value()
            )
        }

    /**
     * Joining sends the code and the user id with no name; it uses the same payload type as
     * createLeague, and only the URL and the filled fields differ.
     */
    override suspend fun joinLeague(leagueCode: String, userId: String): Resource<LeagueInfo> =
        call(ioDispatcher) {
            leagueInfoEMapper.toDomain(
                leagueService.saveLeague(
                    endpointManager.joinLeagueUrl,
                    LeagueRequestPayload(code = leagueCode, gamedayId = null, id = userId, name = null)
                ).value()
            )
        }

    override suspend fun reJoinLeague(gamePhaseId: String, leagueId: String, userID: String): Resource<RejoinErrorState> =
        call(ioDispatcher) {
            // Success here means only that update accepted retVal 1; the value is then an empty
            // RejoinErrorState.
            update(endpointManager.reJoinLeagueUrl, "gamePhaseId" to gamePhaseId, "leagueId" to leagueId, "userId" to userID)
            RejoinErrorState()
        }

    override suspend fun reActivateLeague(leagueId: String, leagueCode: String, userId: String): Resource<Any> =
        call(ioDispatcher) {
            // The ?: Unit keeps the Resource<Any> non-null when the server sends no value.
            update(endpointManager.reActivateLeagueUrl, "leagueId" to leagueId, "leagueCode" to leagueCode, "userId" to userId)
                .data?.value ?: Unit
        }

    /** No caller and no endpoint: nothing is sent. */
    override fun leagueCodeAchievement() {
    }

    /** No caller and no endpoint: nothing is sent. */
    override fun shareLoad() {
    }

    /** The public leagues of the user; no favourite club is known here, so none is sent. */
    override fun getPublicLeague(): Flow<Resource<PublicLeague>> =
        loading(ioDispatcher) { leagueService.get(endpointManager.getPublicLeagueUrl("")).success(); PublicLeague() }

    /**
     * The params object builds the whole URL; value() needs retVal 1 and a body before mapping.
     */
    override suspend fun getPublicLeaderBoard(params: PublicLeaderBoardParams): Resource<PublicLeaderBoard> =
        call(ioDispatcher) { publicLeaderBoardEMapper.toDomain(leagueService.getPublicLeaderboard(endpointManager.getPublicLeaderboardUrl(params)).value()) }

    override suspend fun getPrivateLeaderBoard(params: PrivateLeaderboardParam): Resource<PrivateLeaderboard> =
        call(ioDispatcher) { privateLeaderBoardEMapper.toDomain(leagueService.getPrivateLeaderboard(endpointManager.getPrivateLeaderboardUrl(params)).value()) }

    /** [userId] carries the page and [gamePhaseId] the page size, as the callers pass them. */
    override fun getPrivateLeague(userId: Int, gamePhaseId: Int): Flow<Resource<PrivateLeague>> =
        loading(ioDispatcher) {
            // Only the retVal is checked; on retVal 1 the success value is an empty PrivateLeague.
            leagueService.get(endpointManager.getPrivateLeagueUrl(userId.toString(), gamePhaseId.toString())).success()
            PrivateLeague()
        }

    /**
     * deleteLeague and leaveLeague differ only in the URL and in sending ownerId or userId; reason
     * goes in both payloads.
     */
    override suspend fun deleteLeague(leagueId: String, ownerId: String, reason: String): Resource<Any> =
        call(ioDispatcher) { update(endpointManager.deleteLeagueUrl, "leagueId" to leagueId, "ownerId" to ownerId, "reason" to reason).data?.value ?: Unit }

    override suspend fun leaveLeague(leagueId: String, userId: String, reason: String): Resource<Any> =
        call(ioDispatcher) { update(endpointManager.leaveLeagueUrl, "leagueId" to leagueId, "userId" to userId, "reason" to reason).data?.value ?: Unit }

    /** [ownerId] carries the league id, [leagueId] the page and [gamePhase] the page size, as the callers pass them. */
    override suspend fun getSettingMemberList(ownerId: String, leagueId: Int, gamePhase: Int): Resource<LeagueSettingMembers> =
        call(ioDispatcher) { leagueService.get(endpointManager.getLeagueMembersUrl(ownerId, leagueId, gamePhase)).success(); LeagueSettingMembers() }

    /** The server's retVal. */
    override suspend fun leagueNameUpdate(ownerId: String, leagueId: String, leagueName: String): Resource<Int> =
        call(ioDispatcher) {
            // Since update has already required retVal 1, a successful Resource here always holds
            // 1; any other retVal arrives as an Error instead.
            update(endpointManager.updateLeagueNameUrl, "ownerId" to ownerId, "leagueId" to leagueId, "leagueName" to leagueName)
                .meta.retVal
        }

    /** The server's retVal. */
    override suspend fun suspendUser(userId: String, leagueId: String, commissionerId: String, reason: String): Resource<Int> =
        call(ioDispatcher) {
            // The commissioner id and the reason go with the suspended user's id. As in
            // leagueNameUpdate, success always carries retVal 1.
            update(endpointManager.suspendUserUrl, "userId" to userId, "leagueId" to leagueId, "commissionerId" to commissionerId, "reason" to reason)
                .meta.retVal
        }

    /** The server's retVal. */
    override suspend fun unSuspendUser(userId: String, leagueId: String, commissionerId: String, reason: String): Resource<Int> =
        call(ioDispatcher) {
            // Same payload as suspendUser; only the URL differs.
            update(endpointManager.unSuspendUserUrl, "userId" to userId, "leagueId" to leagueId, "commissionerId" to commissionerId, "reason" to reason)
                .meta.retVal
        }

    override suspend fun prevSeasonDelete(leagueId: String, ownerId: String, reason: String): Resource<Any> =
        call(ioDispatcher) {
            // Sends the same three fields as deleteLeague, to the previous-season URL.
            update(endpointManager.deletePrevSeasonLeagueUrl, "leagueId" to leagueId, "ownerId" to ownerId, "reason" to reason)
                .data?.value ?: Unit
        }

    /** The board of [params]; [gamePhaseId] is not sent, the phase being in [params]. */
    override suspend fun getPublicRankLeaderBoard(gamePhaseId: String, params: PublicLeaderBoardParams): Resource<List<LeaderboardItem>> =
        call(ioDispatcher) {
            // Each item is mapped in the list's order. An empty list gives an empty result, while
            // a missing list fails in value().
            leagueService.getRankLeaderboard(endpointManager.getPublicRankLeaderboardUrl(params)).value()
                .map { leaderboardItemEMapper.toDomain(it) }
        }

    override suspend fun prevSeasonMemberDelete(leagueId: String, userId: String, commissionerId: String): Resource<Any> =
        call(ioDispatcher) {
            // The commissioner id goes with the id of the user removed from the previous-season
            // league.
            update(endpointManager.deletePrevSeasonMemberDeleteUrl, "leagueId" to leagueId, "userId" to userId, "commissionerId" to commissionerId)
                .data?.value ?: Unit
        }

    /**
     * mapOf keeps the last value of a repeated key, and null values stay in the map as given. The
     * whole answer is returned after success(), so callers can read either data or meta.
     */
    private suspend fun update(url: String, vararg values: Pair<String, Any?>): BaseResponse<Any?> =
        leagueService.update(url, mapOf(*values)).success()
}
