/*
 * Declares the league operations: creating, joining, rejoining and reactivating leagues, reading
 * public and private leagues and leaderboards, managing members and names, and deleting or
 * leaving. Most calls are suspend functions returning a single Resource, but the public and
 * private league reads return a Flow that callers collect, and two methods return nothing. Ids are
 * passed as Strings except where the private league and member-list reads take Int ids.
 */
package com.bradara.gaminghub.uclfantasy.business.data.source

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

import kotlinx.coroutines.flow.Flow

interface LeagueDataSource {
    //createLeague
    suspend fun createLeague(
        ownerId: String,
        leagueName: String
    ): Resource<LeagueInfo>

    //joinLeague
    suspend fun joinLeague(leagueCode: String,
                           userId: String
    ):Resource<LeagueInfo>

    //reJoinLeague
    suspend fun reJoinLeague(
        gamePhaseId: String,
        leagueId: String,
        userID: String
    ):Resource<RejoinErrorState>

    //reActivateLeague
    suspend fun reActivateLeague(
        leagueId: String,
        leagueCode: String,
        userId: String
    ): Resource<Any>

    /**
     * Neither this nor shareLoad is suspend or returns a value, so callers get no result back from
     * either call.
     */
    fun leagueCodeAchievement()

    fun shareLoad()

    /**
     * Returned as a Flow rather than a suspend result, so it can emit more than one Resource to a
     * collector.
     */
    fun getPublicLeague(): Flow<Resource<PublicLeague>>

    suspend fun getPublicLeaderBoard(params: PublicLeaderBoardParams): Resource<PublicLeaderBoard>

    suspend fun getPrivateLeaderBoard(params: PrivateLeaderboardParam): Resource<PrivateLeaderboard>

    /**
     * Unlike the String ids used by most calls here, both ids are Int, so callers holding Strings
     * must convert first.
     */
    fun getPrivateLeague(userId: Int, gamePhaseId: Int): Flow<Resource<PrivateLeague>>

    suspend fun deleteLeague(leagueId: String, ownerId: String, reason: String): Resource<Any>

    suspend fun leaveLeague(leagueId: String, userId: String, reason: String): Resource<Any>

    suspend fun getSettingMemberList(ownerId: String, leagueId: Int, gamePhase: Int): Resource<LeagueSettingMembers>

    suspend fun leagueNameUpdate(ownerId: String, leagueId: String, leagueName: String): Resource<Int>

    suspend fun suspendUser(userId: String, leagueId: String, commissionerId: String, reason: String): Resource<Int>

    suspend fun unSuspendUser(userId: String, leagueId: String, commissionerId: String, reason: String): Resource<Int>

    suspend fun prevSeasonDelete(leagueId: String, ownerId: String, reason: String): Resource<Any>

    /**
     * Takes the game phase id separately from params and yields a plain list of items rather than
     * the PublicLeaderBoard wrapper.
     */
    suspend fun getPublicRankLeaderBoard(gamePhaseId: String,
                                         params: PublicLeaderBoardParams): Resource<List<LeaderboardItem>>

    suspend fun prevSeasonMemberDelete(leagueId: String,
                                       userId: String,
                                       commissionerId: String): Resource<Any>
}
