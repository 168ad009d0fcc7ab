/*
 * Describes how the history match detail screens are reported for screen tracking. Overview and
 * Commentary pass fixed category strings to ScreenTrackingDefinition, differing only in the first
 * string and the screen-name suffix. Both build the same extra Bundle through the shared private
 * helper.
 */
package com.bradara.android.core.history.ui.matchdetail

import android.os.Bundle

import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.TrackingUtil

internal object HistoryMatchDetailScreenTracking {
    /**
     * Adds the match id, the match name made from the home and away names joined by "-", and the
     * team ids with the home team first.
     */
    private fun extraParameters(
        matchId: String,
        homeTeamId: String,
        homeTeamName: String,
        awayTeamId: String,
        awayTeamName: String
    ): Bundle {
        return Bundle().apply {
            TrackingUtil.addMatchIdToBundle(this, matchId)
            TrackingUtil.addMatchNameToBundle(this, homeTeamName, awayTeamName, "-")
            TrackingUtil.addTeamIdsToBundle(this, listOf(homeTeamId, awayTeamId))
        }
    }

    data class Overview(
        private val matchId: String,
        private val homeTeamId: String,
        private val homeTeamName: String,
        private val awayTeamId: String,
        private val awayTeamName: String
    ) : ScreenTrackingDefinition(
        "match",
        "history",
        "history",
        "match"
    ) {
        /**
         * A new Bundle is built on every read rather than kept.
         */
        override val extraParameters: Bundle?
            get() = extraParameters(matchId, homeTeamId, homeTeamName, awayTeamId, awayTeamName)

        /**
         * For matchId "123" this gives "match/123/".
         */
        override fun getScreenNameSuffix(): String = "match/$matchId/"
    }

    data class Commentary(
        private val matchId: String,
        private val homeTeamId: String,
        private val homeTeamName: String,
        private val awayTeamId: String,
        private val awayTeamName: String
    ) : ScreenTrackingDefinition(
        "match commentary",
        "history",
        "history",
        "match"
    ) {
        override val extraParameters: Bundle?
            get() = extraParameters(matchId, homeTeamId, homeTeamName, awayTeamId, awayTeamName)

        /**
         * For matchId "123" this gives "match/123/commentary/".
         */
        override fun getScreenNameSuffix(): String = "match/$matchId/commentary/"
    }
}
