/*
 * Holds the switches, colour and string resources the lineup view reads. A nested Builder supplies
 * the defaults, and its build() copies them into this immutable config. Before build, only the
 * flags the Builder declares with var can be changed. The two colours and the two team-side titles
 * stay fixed in the Builder.
 */
package com.bradara.android.core.component.lineup

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.bradara.android.core.component.data.LineupStatusModel
import com.bradara.android.core.component.data.MatchDataModel
import com.bradara.uel.R

/**
 * This class configures the UI behavior of the lineup view
 *
 */
class LineupUIConfig(
    val showCoaches: Boolean,
    val showSubstitutes: Boolean,
    val lineupAvailable: Boolean,
    val showFormation: Boolean,
    val showCaptainBadge: Boolean,
    val showPlayerPhotos: Boolean,
    val showStatus: Boolean,
    @ColorRes val backgroundColorRes: Int,
    @ColorRes val textColorRes: Int,
    val showEvents: Boolean,
    @StringRes val homeTeamSide: Int,
    @StringRes val awayTeamSide: Int,
    val showLineupSharing: Boolean = false
) {
    /**
     * A Builder made with no arguments leaves lineupAvailable false, so the lineup counts as
     * unavailable until a caller sets it or uses the match constructor.
     */
    class Builder {
        var showCoaches: Boolean = true
        var showSubstitutes: Boolean = true
        var showFormation: Boolean = true
        var showCaptainBadge: Boolean = true
        var showPlayerPhotos: Boolean = true
        var lineupAvailable: Boolean = false
        /**
         * Declared val, so every config built here gets this background colour; a different colour
         * needs the LineupUIConfig constructor directly.
         */
        val backgroundColorRes = R.color.neutrals_mono_00
        val textColorRes = R.color.neutrals_black
        var showStatus: Boolean = true
        var showEvents: Boolean = true
        var showLineupSharing: Boolean = false
        /** Title of a team's players when the lineup data names none. */
        val homeTeamSide = R.string.core_lib_draw_team_home
        val awayTeamSide = R.string.core_lib_draw_team_away

        constructor()

        constructor(match: MatchDataModel) {
            // True only for a match whose isLive() is true and whose lineup status is anything but
            // NOT_AVAILABLE; when isLive() is false the result is false whatever the status.
            lineupAvailable = match.isLive() && LineupStatusModel.NOT_AVAILABLE != match.lineupStatus
        }

        /**
         * Passes the fields by position in the constructor's order, so reordering either list
         * would silently swap same-typed Booleans or Ints.
         */
        fun build(): LineupUIConfig =
            LineupUIConfig(
                showCoaches,
                showSubstitutes,
                lineupAvailable,
                showFormation,
                showCaptainBadge,
                showPlayerPhotos,
                showStatus,
                backgroundColorRes,
                textColorRes,
                showEvents,
                homeTeamSide,
                awayTeamSide,
                showLineupSharing
            )
    }
}
