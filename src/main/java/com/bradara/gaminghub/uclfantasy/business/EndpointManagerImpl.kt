/*
 * Builds the request URLs for the fantasy game's feeds and APIs. It combines the remote config in
 * Store, the feature-card config in FCStore, the signed-in user's guid and the current language
 * code. Every member is recomputed on each access, so a URL reflects whatever config, user and
 * environment are current when it is read. Base URLs come from config when it carries them and
 * otherwise from baseUrl plus a fixed path. Endpoint templates from config then have placeholders
 * such as {{tourId}}, {{GUID}} or {{lang}} filled by String.replace, which replaces every
 * occurrence.
 */
package com.bradara.gaminghub.uclfantasy.business

import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboardParam
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoardParams
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.GamePlayAPI
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.FCStore

import javax.inject.Inject

/**
 * Holds no state of its own and reads both stores afresh in each getter, so the order in which
 * URLs are requested does not matter, only whether config and user are loaded by then.
 */
class EndpointManagerImpl @Inject constructor(
    private val fcStore: FCStore,
    private val store: Store
): EndpointManager {

    /**
     * Falls back to baseUrl plus a fixed path when no config is loaded or it has no feedUrl;
     * configUrl relies on this fallback before any config exists.
     */
    private val feedBaseUrl: String
        get() = store.config?.feedUrl ?: (baseUrl + "services/feeds/")

    private val leaguesBaseUrl: String
        get() = (store.config?.leaguesBaseUrl ?: (baseUrl + "services/api/leagues/"))

    /**
     * Unlike its siblings, this base never reads the config, so loginUrl always starts at baseUrl.
     */
    private val detailBaseUrl: String
        get() = baseUrl + "services/api/Session/"

    private val gamePlayUserBaseUrl: String
        get() = store.config?.gameplayUserBaseUrl ?: (baseUrl + "services/api/Gameplay/user/")

    /**
     * Fills every {{GUID}} in the template with guid; with no config and guid "abc" this gives
     * baseUrl + "services/api/Gameplay/user/abc/", to which the gameplay members append a
     * GamePlayAPI path.
     */
    private fun getGamePlayBaseUrl(guid: String) = (store.config?.gameplayBaseUrl ?: (baseUrl + "services/api/Gameplay/user/{{GUID}}/")).replace("{{GUID}}", guid)

    private val leaderboardBaseUrl: String
        get() = store.config?.leaderboardBaseUrl ?: (baseUrl + "services/api/Leaderboard/")

    /**
     * Same pattern as getGamePlayBaseUrl but for league actions; create, join, leave, delete,
     * suspend and unsuspend append their verb right after the trailing slash.
     */
    private fun getLeagueUserBaseUrl(guid: String) = (store.config?.leagueBaseUrl ?: (baseUrl + "services/api/leagues/user/{{GUID}}/")).replace("{{GUID}}", guid)

    /**
     * Reads FCStore rather than Store, so feature-card URLs can be built even when the main config
     * is missing.
     */
    private val featureCardFeedBaseUrl
        get() = fcStore.getConfig()?.FEEDBASEURL ?: (baseUrl + "services/feeds/")

    override val translationsUrl: String
        get() {
            // Returns "" before any replacement when no config is loaded; a null platformIdAndroid
            // only empties its placeholder.
            val config = store.config?: return ""
            return feedBaseUrl + config.transUrl?.replace("{{tourId}}", config.TOURID.toString())
                ?.replace("{{platformId}}", config.platformIdAndroid?.toString() ?: "")
                ?.replace("{{lang}}", FantasyGamingHubConstant.languageCode)
        }

    override val configUrl: String
        get() = feedBaseUrl + "config/app-new.json"

    /**
     * A config loginUrl replaces only the last segment; the Session base stays fixed.
     */
    override val loginUrl: String
        get() = detailBaseUrl + (store.config?.loginUrl ?: "login")

    override val updateTeamNameUrl: String
        get() {
            val config = store.config?: return ""
            val guid = store.user?.guid ?: return ""
            // settingBaseUrl is called without a safe call, so it cannot be null here, and the
            // result starts at that settings base rather than any base above.
            return config.settingBaseUrl.replace("{{GUID}}", guid) + config.teamNameUpdateUrl
        }

    override val userGameDaysUrl: String
        get() {
            val guid = store.user?.guid?: return ""
            return getGamePlayBaseUrl(guid) + GamePlayAPI.GAME_DAY.value
        }

    override val validateTeamNameUrl: String
        get() {
            val config = store.config?: return ""
            // Only validateTeamNameUrl's leading slash is removed, since baseUrl already ends in
            // one.
            return baseUrl + (config.validateTeamNameUrl?.removePrefix("/"))
        }

    override fun getTransferSummaryUrl(clientId: String, socialId: String): String {
        val config = store.config?: return ""
        // When the config has no Android platform id, 3 is sent as platformId.
        val platformId = config.platformIdAndroid ?: 3
        // The millisecond timestamp goes into buster, so the URL text differs per call and a cache
        // keyed on the URL cannot return an earlier summary.
        val time = System.currentTimeMillis()
        // topNo is fixed at 100 here; the point summary below sends no such limit.
        return (gamePlayUserBaseUrl + "transfer-summary?" +
                "optType=1&clientId=$clientId&platformId=$platformId&socialId=$socialId&langCode=${FantasyGamingHubConstant.languageCode}" +
                "&topNo=100&buster=$time")
    }

    override fun getPointSummaryUrl(clientId: String, socialId: String): String {
        val config = store.config?: return ""
        val platformId = config.platformIdAndroid ?: 3
        val time = System.currentTimeMillis()
        return (gamePlayUserBaseUrl + "points-summary?" +
                "optType=1&clientId=$clientId&platformId=$platformId&socialId=$socialId&langCode=${FantasyGamingHubConstant.languageCode}&buster=$time")
    }

    override fun getShareTeamUrl(
        phaseId: String,
        gamedayId: String,
        myPoints: String,
        aspectRatio: String
    ): String {
        val config = store.config?: return ""
        val guid = store.user?.guid ?: return ""
        // This template uses single-brace placeholders such as {guid}, unlike the {{...}} form
        // elsewhere, and is returned with no base prefixed; a missing template yields "".
        val url = (config.shareTeamUrl?.replace("{guid}", guid)
            ?.replace("{phaseId}", phaseId)
            ?.replace("{gamedayId}", gamedayId)
            ?.replace("{myPoints}", myPoints)
            ?.replace("{aspect_ratio}", aspectRatio)
            ?.replace("{language}", FantasyGamingHubConstant.languageCode))
        return url ?: ""
    }

    override val constraintsUrl: String
        get() {
            val config = store.config?: return ""
            return feedBaseUrl + config.constraintsUrl?.replace("{{tourId}}", config.TOURID.toString())
        }

    /**
     * Unlike most getters there is no early return, so a missing config still yields a string
     * prefixed with feedBaseUrl.
     */
    override val everyTeamUrl: String
        get() {
            val config = store.config
            return feedBaseUrl + (config?.fetchTeamsUrl?.replace("{{lang}}", FantasyGamingHubConstant.languageCode))
        }

    override fun getMatchDetailsUrl(matchId: String): String {
        val config = store.config
        // No base is prefixed, so matchDetailsUrl is used as given; a null config or template
        // gives "".
        return config?.matchDetailsUrl?.replace("{{tourId}}", config.TOURID.toString())
                ?.replace("{{matchId}}", matchId)?.replace("{{lang}}", FantasyGamingHubConstant.languageCode) ?: ""
    }

    override val fixturesUrl: String
        get() {
            val config = store.config?: return ""
            return feedBaseUrl + config.fixturesUrl?.replace("{{tourId}}", config.TOURID.toString())?.replace("{{lang}}", FantasyGamingHubConstant.languageCode)
        }

    override fun getLiveScoringUrl(matchId: String): String {
        val config = store.config
        // As in everyTeamUrl, a missing config does not return "" early.
        return feedBaseUrl + (config?.matchScoring?.replace("{{tourId}}", config.TOURID.toString())?.replace("{{matchId}}", matchId))
    }

    override val mixedApiUrl: String
        get() {
            val config = store.config?: return ""
            return feedBaseUrl + config.mixedUrl?.replace("{{tourId}}", config.TOURID.toString())
        }

    override val livePlayerPointUrl: String
        get() {
            val config = store.config?: return ""
            return feedBaseUrl + config.playerScoring?.replace("{{tourId}}", config.TOURID.toString())
        }

    override val teamsUrl: String
        get() {
            val config = store.config?: return ""
            return feedBaseUrl + config.teamsUrl?.replace("{{tourId}}", config.TOURID.toString())?.replace("{{lang}}", FantasyGamingHubConstant.languageCode)
        }

    override val createTeamUrl: String
        get() {
            val guid = store.user?.guid?: return ""
            return getGamePlayBaseUrl(guid) + GamePlayAPI.CREATE_TEAM.value
        }

    override fun getUserTeamUrl(optType: String, matchdayId: String, phaseId: String): String {
        // Query values are inserted as given, without URL encoding, so ids must not contain
        // characters that need escaping.
        val gUid = store.user?.guid?: return ""
        return getGamePlayBaseUrl(gUid) + GamePlayAPI.TEAM.value + "?optType=$optType&matchdayId=$matchdayId&phaseId=$phaseId"
    }

    override fun getOtherUserTeamUrl(opponentGuid: String, matchdayId: String, phaseId: String): String {
        // The config is only checked for presence; the gameplay base still falls back to baseUrl
        // when gameplayBaseUrl is unset.
        store.config ?: return ""
        val gUid = store.user?.guid?: return ""
        return getGamePlayBaseUrl(gUid) + "opponent-team?" +
                "matchdayId=$matchdayId&phaseId=$phaseId&opponentguid=$opponentGuid"
    }

    override fun getOtherUserGameDayUrl(opponentGuid: String): String {
        store.config ?: return ""
        val gUid = store.user?.guid?: return ""
        return getGamePlayBaseUrl(gUid) + "opponent-gamedays?" + "opponentguid=$opponentGuid"
    }

    override val makeCaptainUrl: String
        get() {
            store.config ?: return ""
            // let runs only for a non-null guid, giving the same "" on a missing user as the early
            // returns used elsewhere.
            return store.user?.guid?.let { guid -> getGamePlayBaseUrl(guid) + GamePlayAPI.CAPTAIN.value } ?: ""
        }

    override val saveSubstitutionUrl: String
        get() {
            store.config ?: return ""
            return store.user?.guid?.let { guid -> getGamePlayBaseUrl(guid) + GamePlayAPI.SUBSTITUTION.value } ?: ""
        }

    override val saveBoosterUrl: String
        get() {
            store.config ?: return ""
            return store.user?.guid?.let { guid -> getGamePlayBaseUrl(guid) + GamePlayAPI.BOOSTER.value } ?: ""
        }

    override val saveTransferUrl: String
        get() {
            store.config ?: return ""
            return store.user?.guid?.let { guid -> getGamePlayBaseUrl(guid) + GamePlayAPI.TRANSFER.value } ?: ""
        }

    override val createLeagueUrl: String
        get() {
            store.config ?: return ""
            val guid = store.user?.guid?: return ""
            return getLeagueUserBaseUrl(guid) + "create"
        }

    /**
     * Needs neither config nor user, as no guid is part of this URL.
     */
    override val updateFavTeamUrl: String
        get() {
            return gamePlayUserBaseUrl + "update-fav-team"
        }

    override val joinLeagueUrl: String
        get() {
            store.config ?: return ""
            val guid = store.user?.guid?: return ""
            return getLeagueUserBaseUrl(guid) + "join"
        }

    override fun getLeagueMembersUrl(leagueId: String, pageNo: Int, pageSize: Int): String {
        store.config ?: return ""
        // leagueId appears twice, in the path and as a query parameter; pageNo and pageSize map to
        // vPageNo and vTopNo.
        return leaguesBaseUrl + "${leagueId}/members?leagueId=${leagueId}&vPageNo=${pageNo}&vTopNo=${pageSize}"
    }

    override val leaveLeagueUrl: String
        get() {
            store.config ?: return ""
            val guid = store.user?.guid?: return ""
            return getLeagueUserBaseUrl(guid) + "leave"
        }

    override val updateLeagueNameUrl: String
        get() {
            store.config ?: return ""
            val guid = store.user?.guid?: return ""
            // Puts the guid directly under leaguesBaseUrl, not under the league user base used by
            // create or join.
            return  leaguesBaseUrl + "${guid}/league-name-update"
        }

    override val reActivateLeagueUrl: String
        get() {
            val config = store.config?: return ""
            val guid = store.user?.guid?: return ""
            // leagueReactivatePath is appended to leaguesBaseUrl after its {{GUID}} is filled; the
            // three paths below follow the same pattern with their own templates.
            return leaguesBaseUrl + (config.leagueReactivatePath?.replace("{{GUID}}", guid))
        }

    override val reJoinLeagueUrl: String
        get() {
            val config = store.config?: return ""
            val guid = store.user?.guid?: return ""
            return leaguesBaseUrl + (config.reJoinLeaguePath?.replace("{{GUID}}", guid))
        }

    override val deletePrevSeasonLeagueUrl: String
        get() {
            val config = store.config?: return ""
            val guid = store.user?.guid?: return ""
            return leaguesBaseUrl + (config.prevSeasonDeletePath?.replace("{{GUID}}", guid))
        }

    override val deletePrevSeasonMemberDeleteUrl: String
        get() {
            val config = store.config?: return ""
            val guid = store.user?.guid?: return ""
            return leaguesBaseUrl + (config.prevSeasonMemberDeletePath?.replace("{{GUID}}", guid))
        }

    override val deleteLeagueUrl: String
        get() {
            store.config ?: return ""
            val guid = store.user?.guid?: return ""
            return getLeagueUserBaseUrl(guid) + "delete"
        }

    override val suspendUserUrl: String
        get() {
            store.config ?: return ""
            val guid = store.user?.guid?: return ""
            return getLeagueUserBaseUrl(guid) + "suspend"
        }

    override val unSuspendUserUrl: String
        get() {
            store.config ?: return ""
            val guid = store.user?.guid?: return ""
            return getLeagueUserBaseUrl(guid) + "unsuspend"
        }

    override fun getPrivateLeaderboardUrl(param: PrivateLeaderboardParam): String {
        // Needs no config or user; leagueId again appears in both path and query, the latter
        // spelled leagueID.
        return (leaguesBaseUrl + "${param.leagueId}/leagueleaderboard?" +
                "optType=${param.optType}&phaseId=${param.phaseId}&matchdayId=${param.matchDayId}" +
                "&vPageNo=${param.pageNo}&vPageChunk=${param.vPageChunk}&vPageOneChunk=${param.vPageOneChunk}&leagueID=${param.leagueId}")
    }

    override fun getPublicRankLeaderboardUrl(publicLeaderBoardParams: PublicLeaderBoardParams): String {
        val config = store.config?: return ""
        val guid = store.user?.guid?: return ""
        // Used as an expression, this when must be exhaustive over PublicLeaderboardType, so a new
        // type needs a branch here and in getPublicLeaderboardUrl.
        val endpoint = when(publicLeaderBoardParams.type) {
            PublicLeaderboardType.OVERALL -> config.publicOverallRank?.replace("{{GUID}}", guid)
            // A null countryId fills {{countryId}} with nothing rather than aborting; the club
            // branch does the same with teamId.
            PublicLeaderboardType.COUNTRY -> config.publicCountryRank?.replace("{{GUID}}", guid)?.replace("{{countryId}}", publicLeaderBoardParams.countryId ?: "")
            PublicLeaderboardType.CLUB -> config.publicClubRank?.replace("{{GUID}}", guid)?.replace("{{teamId}}", publicLeaderBoardParams.teamId ?: "")
            PublicLeaderboardType.KNOCKOUT -> config.publicKnockoutRank?.replace("{{GUID}}", guid)
        }
        // Unlike getPublicLeaderboardUrl, this rank URL sends no vPageOneChunk.
        return leaderboardBaseUrl + endpoint + "?optType=${publicLeaderBoardParams.optType}&phaseId=${publicLeaderBoardParams.phaseId}&matchdayId=${publicLeaderBoardParams.matchDayId}" +
                "&vPageNo=${publicLeaderBoardParams.pageNo}&vPageChunk=${publicLeaderBoardParams.vPageChunk}"
    }

    override fun getPublicLeaderboardUrl(param: PublicLeaderBoardParams): String {
        val config = store.config?: return ""
        // No {{GUID}} is filled here, so no signed-in user is required.
        val endpoint = when(param.type) {
            PublicLeaderboardType.OVERALL -> config.publicOverallSelf
            PublicLeaderboardType.COUNTRY -> config.publicCountrySelf?.replace("{{countryId}}", param.countryId ?: "")
            PublicLeaderboardType.CLUB -> config.publicClubSelf?.replace("{{teamId}}", param.teamId ?: "")
            PublicLeaderboardType.KNOCKOUT -> config.publicKnockoutSelf
        }
        return leaderboardBaseUrl + endpoint + "?optType=${param.optType}&phaseId=${param.phaseId}&matchdayId=${param.matchDayId}" +
                "&vPageNo=${param.pageNo}&vPageChunk=${param.vPageChunk}&vPageOneChunk=${param.vPageOneChunk}"
    }

    override fun getPublicLeagueUrl(favTeamId: String): String {
        val config = store.config?: return ""
        val guid = store.user?.guid?: return ""
        val endpoint = config.publicLeague?.replace("{{GUID}}", guid)
        // favTeamId and the language travel in the query; the guid only fills the template path.
        return leaguesBaseUrl + endpoint + "?favTeamId=$favTeamId&lang=${FantasyGamingHubConstant.languageCode}"
    }

    override fun getPrivateLeagueUrl(pageNo: String, top: String): String {
        val config = store.config?: return ""
        val guid = store.user?.guid?: return ""
        val endpoint = config.privateLeague?.replace("{{GUID}}", guid)
        return leaguesBaseUrl + endpoint + "?pageNo=${pageNo}&topNo=${top}"
    }

    override fun getPlayersUrl(mdId: String): String {
        val config = store.config?: return ""
        // mdId fills {{matchdayId}} after the tour and language placeholders.
        return feedBaseUrl + config.playerUrl?.replace("{{tourId}}", config.TOURID.toString())?.replace("{{lang}}", FantasyGamingHubConstant.languageCode)?.replace("{{matchdayId}}", mdId)
    }

    override val seasonStatsUrl: String
        get() {
            val config = store.config?: return ""
            // Used without a base prefixed and without safe calls, because seasonStatsUrl cannot
            // be null here.
            return config.seasonStatsUrl.replace("{{tourId}}", config.TOURID.toString()).replace("{{lang}}", FantasyGamingHubConstant.languageCode)
        }

    override fun getPlayerPopupDetailUrl(playerId: String): String {
        val config = store.config?: return ""
        return feedBaseUrl + (config.popupStatsUrl?.replace("{{tourId}}", config.TOURID.toString())?.replace("{{playerId}}", playerId))
    }

    override fun getDomesticFormDetailUrl(playerId: String): String {
        val config = store.config?: return ""
        return feedBaseUrl + (config.domesticFormUrl?.replace("{{tourId}}", config.TOURID.toString())?.replace("{{playerId}}", playerId))
    }

    override fun getPlayerOfTheMatchListUrl(mdId: String): String {
        val config = store.config?: return ""
        // The ?: "" sits inside the parentheses, so a missing template yields baseUrl alone rather
        // than "".
        return baseUrl + (config.playerOfTheMatchURL?.replace("{{tourId}}", config.TOURID.toString())?.replace("{{lang}}", FantasyGamingHubConstant.languageCode)?.replace("{{MDID}}", mdId) ?: "")
    }

    override fun getFeatureCardDetailsUrl(optType: String, socialId: String): String {
        // With no card config, the fixed path is used and platformId falls back to 3; clientId is
        // fixed to 1 here, unlike getGamerCardUrl.
        val urlPath = fcStore.getConfig()?.uefaCardUrl ?: "/services/api/Gameplay/user/uefacard-v2"
        // baseUrl ends in "/", so stripping one leading slash from the path keeps the join free of
        // a double slash.
        val removedLeadingSlashPath = urlPath.removePrefix("/")
        val config = fcStore.getConfig()
        val platformId = config?.PLATFORMIDANDROID ?: 3
        return baseUrl + "$removedLeadingSlashPath?optType=$optType&clientId=1&platformId=$platformId&socialId=$socialId&langCode=${FantasyGamingHubConstant.languageCode}"
    }

    override val featureCardTranslationsUrl: String
        get() {
            val cardTransUrl = fcStore.getConfig()?.cardTransUrl ?: "translations/translations-card_{{tourId}}_2_1_{{lang}}.json"
            // If the card config is null, {{tourId}} falls back to 60, as in the live-points and
            // mixed URLs below.
            return featureCardFeedBaseUrl + cardTransUrl.replace("{{tourId}}", (fcStore.getConfig()?.TOURID ?: 60).toString()).replace("{{lang}}", FantasyGamingHubConstant.languageCode)
        }

    /**
     * Always relative to the card feed base, whatever else FCStore holds.
     */
    override val featureCardConfigUrl: String
        get() = featureCardFeedBaseUrl + "config/card.json"

    override val featureCardLivePlayerPoints: String
        get() {
            val featureCardLivePoints =
                fcStore.getConfig()?.playerScoring ?: "scoring/live-players-points_{{tourId}}.json"
            // With no card config this gives baseUrl + "services/feeds/" +
            // "scoring/live-players-points_60.json".
            return featureCardFeedBaseUrl + featureCardLivePoints.replace(
                "{{tourId}}",
                (fcStore.getConfig()?.TOURID ?: 60).toString()
            )
        }

    override val featureCardMixedApiUrl: String
        get() {
            // This path is fixed and never read from the card config; only {{tourId}} varies.
            val featureCardLiveMixedPlayerPoints = "live/mixed_{{tourId}}.json"
            return featureCardFeedBaseUrl + featureCardLiveMixedPlayerPoints.replace(
                "{{tourId}}",
                (fcStore.getConfig()?.TOURID ?: 60).toString()
            )
        }

    override val baseUrl: String
        get() = when(FantasyGamingHubConstant.environment) {
            FantasyGamingHubConstant.Env.PRE -> "https://gaming-pre.example/en/uclfantasy/"
            FantasyGamingHubConstant.Env.INT -> "https://gaming-int.example/en/uclfantasy/"
            FantasyGamingHubConstant.Env.PROD -> "https://gaming.example/en/uclfantasy/"
        }

    override fun getGamerCardUrl(optType: String, clientId: String, socialId: String?, languageCode: String): String {
        val config = store.config?: return ""
        val platformId = config.platformIdAndroid ?: 3
        // A gamercardUrl from config replaces the fixed relative path.
        val urlPath = config.gamercardUrl ?: "/services/api/Gameplay/user/gamercard"
        // A leading slash is stripped for the same reason as in the feature card URL.
        // The languageCode argument supplies langCode.
        val removedLeadingSlashPath = urlPath.removePrefix("/")
        return "$baseUrl$removedLeadingSlashPath?optType=$optType&clientId=${clientId}&platformId=$platformId&socialId=${socialId}&langCode=${languageCode}"
    }

    override val compositionUrl: String
        get() {
            val config = store.config?: return ""
            // Feed-relative like the other tour feeds; only {{tourId}} is filled.
            return feedBaseUrl + (config.compositionUrl?.replace("{{tourId}}", config.TOURID.toString()))
        }
}
