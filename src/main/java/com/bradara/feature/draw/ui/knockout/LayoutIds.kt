package com.bradara.feature.draw.ui.knockout

/**
 * Layout ids of a knock-out tie row: home team, the "vs" text and away team.
 */
internal object LayoutIds {
    const val HOME_TEAM = "knock_out_home_team"
    const val VS_TEXT = "knock_out_vs_text"
    const val AWAY_TEAM = "knock_out_away_team"
}
