/*
 * Forwards league actions to LeagueDataSource. These cover listing public and private leagues,
 * paging members and leaderboards, creating, joining, rejoining, leaving, deleting, reactivating
 * and renaming leagues, suspending and unsuspending users, and deleting previous-season data. Only
 * the two league lists come back as Flows; every other method suspends and returns a single
 * Resource. No state is kept, so each call goes to the data source again.
 */
package com.bradara.gaminghub.uclfantasy.business.data.repository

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
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Repository class which interact with [LeagueDataSource] to get and save user's leagues
 */
@Singleton
class LeagueRepository @Inject constructor(
    private val leagueDataSource: LeagueDataSource
) {
    fun getPublicLeague(): Flow<Resource<PublicLeague>> {
        return leagueDataSource.getPublicLeague()
    }

    /**
     * page and limit are forwarded unchanged to getPrivateLeague, and how they shape the request
     * is decided there.
     */
    fun getPrivateLeagues(page: Int, limit: Int): Flow<Resource<PrivateLeague>> {
        return leagueDataSource.getPrivateLeague(page, limit)
    }

    /**
     * Delegates to getSettingMemberList with leagueId first, then the same page and limit pair
     * used for private leagues.
     */
    suspend fun getLeagueMember(
        leagueId: String,
        page: Int,
        limit: Int
    ): Resource<LeagueSettingMembers> {
        return leagueDataSource.getSettingMemberList(leagueId, page, limit)
    }

    /**
     * changeOwner comes first for both deleteLeague and leaveLeague, ahead of leagueId and lan.
     */
    suspend fun deleteLeague(
        changeOwner: String,
        leagueId: String,
        lan: String
    ): Resource<Any?> {
        return leagueDataSource.deleteLeague(changeOwner, leagueId, lan)
    }

    suspend fun leaveLeague(changeOwner: String, leagueId: String, lan: String): Resource<Any?> {
        return leagueDataSource.leaveLeague(changeOwner, leagueId, lan)
    }

    /**
     * leagueId, join and lan are all Strings forwarded by position, so their order must match
     * reActivateLeague.
     */
    suspend fun reActivateLeague(leagueId: String, join: String, lan: String): Resource<Any?> {
        return leagueDataSource.reActivateLeague(leagueId, join, lan)
    }

    /**
     * Public and private leaderboards take separate parameter types and return separate result
     * types.
     */
    suspend fun getPublicLeaderboard(leaderboardParams: PublicLeaderBoardParams): Resource<PublicLeaderBoard> {
        return leagueDataSource.getPublicLeaderBoard(leaderboardParams)
    }

    suspend fun getPrivateLeaderboard(leaderboardParams: PrivateLeaderboardParam): Resource<PrivateLeaderboard> {
        return leagueDataSource.getPrivateLeaderBoard(leaderboardParams)
    }

    /**
     * Unlike getPublicLeaderboard, this also takes a leagueId and yields a plain list of
     * LeaderboardItem.
     */
    suspend fun getPublicRankLeaderBoard(
        leagueId: String,
        leaderboardParams: PublicLeaderBoardParams
    ): Resource<List<LeaderboardItem>> {
        return leagueDataSource.getPublicRankLeaderBoard(leagueId, leaderboardParams)
    }


    /**
     * unSuspendUser and suspendUser have the same shape, with the second String passed through
     * unchanged, and both return a Resource<Int>.
     */
    suspend fun unSuspendUser(
        lang: String,
        unsuspend: String,
        type: String,
        putUsername: String
    ): Resource<Int> {
        return leagueDataSource.unSuspendUser(lang, unsuspend, type, putUsername)
    }

    suspend fun suspendUser(
        lang: String,
        suspend: String,
        type: String,
        putUsername: String
    ): Resource<Int> {
        return leagueDataSource.suspendUser(lang, suspend, type, putUsername)
    }

    /**
     * Delegates to leagueNameUpdate with lang, league id and new name in that order.
     */
    suspend fun updateLeagueName(
        lang: String,
        putLeagueId: String,
        putBodyUpdateLeagueName: String
    ): Resource<Int> {
        return leagueDataSource.leagueNameUpdate(lang, putLeagueId, putBodyUpdateLeagueName)
    }

    /**
     * Here token comes before leagueId, whereas prevSeasonMemberDelete below takes leagueId before
     * token. Each method keeps its own order when forwarding, so call sites must match each one
     * separately.
     */
    suspend fun prevSeasonDelete(lang: String, token: String, leagueId: String): Resource<Any?> {
        return leagueDataSource.prevSeasonDelete(lang, token, leagueId)
    }

    suspend fun prevSeasonMemberDelete(
        lang: String,
        leagueId: String,
        token: String
    ): Resource<Any?> {
        return leagueDataSource.prevSeasonMemberDelete(lang, leagueId, token)
    }

    /**
     * Returns a RejoinErrorState, unlike createLeague and joinLeague, which return LeagueInfo.
     */
    suspend fun reJoinLeague(
        lang: String,
        shortName: String,
        leagueId: String
    ): Resource<RejoinErrorState> {
        return leagueDataSource.reJoinLeague(lang, shortName, leagueId)
    }

    suspend fun createLeague(lang: String, name: String): Resource<LeagueInfo> {
        return leagueDataSource.createLeague(lang, name)
    }

    /**
     * Only an invite code identifies the league here; no leagueId is passed.
     */
    suspend fun joinLeague(lang: String, inviteCode: String): Resource<LeagueInfo> {
        return leagueDataSource.joinLeague(lang, inviteCode)
    }
}
