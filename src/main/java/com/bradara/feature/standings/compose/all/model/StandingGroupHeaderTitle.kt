/*
 * Each entry pairs a standings column with its header string resource; PLAYED to POINTS follow the
 * order of the eight expanded values in StandingItemTeamNumbersRowComponent, and FORM has no value
 * there.
 */
package com.bradara.feature.standings.compose.all.model

import androidx.annotation.StringRes
import com.bradara.uel.R

/**
 * The column titles of a standings table, each with its text.
 */
enum class StandingGroupHeaderTitle(@StringRes val headerTitleRes: Int) {
    PLAYED(R.string.standings_column_played),
    WON(R.string.standings_column_won),
    DRAW(R.string.standings_column_draw),
    LOST(R.string.standings_column_lost),
    GOALS_FOR(R.string.standings_column_goals_for),
    GOALS_AGAINST(R.string.standings_column_goals_against),
    GOAL_DIFFERENCE(R.string.standings_column_goal_difference),
    POINTS(R.string.standings_column_points),
    FORM(R.string.standings_column_form)
}
