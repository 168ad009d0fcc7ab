/*
 * Declares the contract for every backend address the module calls. Endpoints that never vary are
 * read-only properties. Endpoints that depend on a gamer, tour, match day, match, league or paging
 * window are functions that take those values and return the finished URL string, so callers never
 * build paths themselves.
 */
package com.bradara.gaminghub.uclfantasy.business

import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboardParam
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoardParams

interface EndpointManager {
    val baseUrl: String
    val translationsUrl: String
    val configUrl: String
    val constraintsUrl: String
    val teamsUrl: String
    val fixturesUrl: String
    val livePlayerPointUrl: String
    val saveBoosterUrl: String
    val saveTransferUrl : String
    val saveSubstitutionUrl: String
    val makeCaptainUrl: String
    val createTeamUrl: String
    val compositionUrl: String
    val deleteLeagueUrl: String
    val createLeagueUrl: String
    val updateFavTeamUrl: String
    val updateTeamNameUrl: String
    val joinLeagueUrl: String
    val leaveLeagueUrl: String
    val featureCardLivePlayerPoints: String
    val everyTeamUrl: String
    val validateTeamNameUrl: String
    val mixedApiUrl: String
    val seasonStatsUrl: String
    val reJoinLeagueUrl: String
    val reActivateLeagueUrl: String
    val featureCardTranslationsUrl : String
    val featureCardConfigUrl: String
    val userGameDaysUrl: String
    val deletePrevSeasonLeagueUrl: String
    val deletePrevSeasonMemberDeleteUrl: String
    val unSuspendUserUrl: String
    val suspendUserUrl: String
    val updateLeagueNameUrl: String
    val loginUrl: String
    val featureCardMixedApiUrl : String

    /**
     * `gamedayid` is nullable here but required in getUserTeamUrl, so a gamer card URL can be
     * requested without a game day.
     */
    fun getGamerCardUrl(gamerId: String, tourId: String, gamedayid: String?, cardType: String) : String

    fun getFeatureCardDetailsUrl(cardId: String, cardType: String): String

    fun getUserTeamUrl(gamerId: String, tourId: String, gamedayid: String): String

    fun getOtherUserTeamUrl(user: String, tourId: String, matchDayId: String): String

    fun getOtherUserGameDayUrl(user: String): String

    fun getPlayersUrl(tourId: String): String

    fun getPointSummaryUrl(tourId: String, matchDayId: String): String
    fun getTransferSummaryUrl(tourId: String, matchDayId: String): String
    fun getLiveScoringUrl(matchDayId: String): String
    fun getShareTeamUrl(team: String, tourId: String, gamedayid: String, shareType: String): String

    fun getDomesticFormDetailUrl(domesticCode: String): String

    fun getPlayerOfTheMatchListUrl(mid: String): String

    /**
     * This and the next method take the same parameter type, so the method the caller picks, not
     * the argument, chooses between the plain and rank leaderboard.
     */
    fun getPublicLeaderboardUrl(publicLeaderBoardParam: PublicLeaderBoardParams): String

    fun getPublicRankLeaderboardUrl(publicLeaderBoardParams: PublicLeaderBoardParams): String

    fun getPrivateLeaderboardUrl(privateLeaderboardParam: PrivateLeaderboardParam): String

    fun getPublicLeagueUrl(leagueId: String): String

    /**
     * Offset and limit are Strings here, while getLeagueMembersUrl takes Ints, so callers pass
     * paging values in different forms for the two calls.
     */
    fun getPrivateLeagueUrl(offset: String, limit: String): String

    fun getLeagueMembersUrl(leagueId: String, offset: Int, limit: Int): String

    fun getMatchDetailsUrl(matchId: String): String

    fun getPlayerPopupDetailUrl(playerId: String): String
}
