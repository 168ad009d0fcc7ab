/*
 * Maps each bracket screen to its page fields and builds them into a Bundle. data combines a
 * constant's fixed fields with the game and competition from Params, passing the page name and
 * sub-type through insertParams with any extra TrackingParam pairs.
 */
package com.bradara.gaminghub.bracket.core.util

import android.os.Bundle
import androidx.core.os.bundleOf

import com.bradara.gaminghub.bracket.core.Framework
import com.bradara.gaminghub.bracket.core.theme.Params

/**
 * Constants that pass only two values get the sub-type "bracket" and an empty content_section_3.
 */
internal enum class Screen(
    private val screenName: String,
    private val pageType: String,
    private val pageSubType: String = "bracket",
    private val contentSection3: String = ""
) {
    Splash("splash-screen", "splash", "", "splash"),
    HowToPlay("how-to-play", "landing", "rules", "landing"),
    Rules("rules", "article", "rules", "rules"),
    Tutorial("tutorial/${TrackingParam.Page.param}", "tutorial", "first time tutorial", "tutorial"),
    CreateGroups("group-stage", "create"),
    CreateKnockout("ko-stage", "modal"),
    Login("modal/login", "create"),
    View("view", "view"),
    EditGroups("edit/group-stage", "edit"),
    EditKnockout("edit/ko-stage", "edit"),
    DialogGroup("modal/group-details", "modal"),
    DialogFixture("modal/fixture", "modal"),
    DialogFixtureEmpty("modal/fixture-unpicked", "modal"),
    DialogPoints("modal/points", "modal"),
    DialogPointsResult("modal/points/result", "modal"),
    DialogScoring("modal/how-to-score-points", "modal");

    /**
     * The name is wrapped in slashes after the GameId param, so View gives "/", that param, then
     * "/view/".
     */
    fun fullScreenName() = "/${TrackingParam.GameId.param}/$screenName/"

    /**
     * content_section_1 is fixed, while the competition values are looked up by the competition
     * id.
     */
    fun data(
        localParams: Params,
        vararg params: Pair<TrackingParam, String>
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
