/*
 * Describes each tracked predictor screen and builds the Bundle that trackScreen, trackEvent and
 * trackBanner send with it. fullScreenName wraps value between the game id placeholder and a
 * trailing slash. data then fills that placeholder and any caller-given ones through insertParams,
 * and adds the page type, sub type and section fields, plus competition name and season looked up
 * from Framework by competition id.
 */
package com.bradara.gaminghub.predictor.core.util

import android.os.Bundle
import androidx.core.os.bundleOf

import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.theme.Params

/**
 * The predictor's tracked screens. Entries that omit the optional arguments get the sub type
 * "predictor" and an empty content_section_3.
 */
enum class Screen(
    val value: String,
    private val pageType: String,
    private val pageSubType: String = "predictor",
    private val contentSection3: String = ""
) {
    /**
     * Splash passes an empty sub type, so its page_sub_type is "" rather than the "predictor"
     * default.
     */
    Splash("splash-screen", "splash", "", "splash"),
    /**
     * A caller passing Page to "x" gets page_name "/<gameId>/tutorial/x/"; without that pair the
     * literal "{page}" stays in the name.
     */
    Tutorial("tutorial/${TrackingParam.Page.param}", "tutorial", "first time tutorial", "tutorial"),
    Rules("rules", "article", "rules", "rules"),
    Notifications("modal/notifications", "modal"),
    PredictionsOpen("predictions/open", "predictions"),
    PredictionsLive("predictions/live", "predictions"),
    PredictionsClosed("predictions/closed", "predictions"),
    /**
     * The prediction modals share page type "modal" and the defaults, so only page_name tells them
     * apart.
     */
    PredictionsPrediction("modal/prediction", "modal"),
    PredictionsTeamPrediction("modal/prediction/team", "modal"),
    PredictionsPlayerPrediction("modal/prediction/player", "modal"),
    PredictionsPotmPrediction("modal/prediction/potm", "modal"),
    Leagues("leagues", "leagues"),
    LeaguesEmpty("leagues/empty", "leagues"),
    LeaguesAnonymous("leagues/anonymous", "leagues"),
    LeaguesPrivateEmpty("leagues/private/empty", "leagues"),
    LeaguesCreate("modal/leagues/create", "modal"),
    LeaguesJoin("modal/leagues/join", "modal"),
    LeaguesInvite("modal/leagues/invite", "modal"),
    LeaguesSettings("leagues/settings", "leagues"),
    LeaderboardGlobal("leaderboard/global", "leaderboard"),
    /**
     * Here page_sub_type is the SubType placeholder: the value given for it becomes the sub type,
     * a null value makes it empty, and leaving it out keeps "{subType}".
     */
    LeaderboardPublic("leaderboard/${TrackingParam.Category.param}", "leaderboard", TrackingParam.SubType.param),
    LeaderboardPrivate("leaderboard/private", "leaderboard", TrackingParam.SubType.param),
    H2H("leaderboard/h2h", "leaderboard"),
    FriendsPredictions("friends-predictions", "predictions");

    /**
     * For Rules this gives "/<GameId param>/rules/". data() then passes the placeholder through
     * insertParams.
     */
    fun fullScreenName() = "/${TrackingParam.GameId.param}/$value/"

    /**
     * Only page_name and page_sub_type go through insertParams, with the same gameId and params.
     * Every other field is sent as-is.
     */
    fun data(
        localParams: Params,
        vararg params: Pair<TrackingParam, String?>
    ): Bundle = bundleOf(
        "page_name" to fullScreenName().insertParams(localParams.gameId, *params),
        "page_type" to pageType,
        "page_sub_type" to pageSubType.insertParams(localParams.gameId, *params),
        "content_section_1" to "gaminghub",
        "content_section_2" to localParams.gameId,
        "content_section_3" to contentSection3,
        "competition" to Framework.getCompetitionName(localParams.competitionId),
        "competition_date" to Framework.getCompetitionSeason(localParams.competitionId)
    )
}
