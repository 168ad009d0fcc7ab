/*
 * Groups match statistic types into six ordered categories, each with a title string resource, and
 * turns home and away team entries into display rows. buildStatsRows walks one category list in
 * order and looks up each type in both teams' entries. It formats both values through formatValue
 * and stores a styled StatsRowViewModel in the LinkedHashMap the caller passes in. Every member
 * sits in the companion object, so the lists, titles and the six maps are shared by all callers
 * for the life of the process.
 */
package com.bradara.android.core.ui.matchdetail.statistics

import androidx.annotation.StringRes
import com.bradara.android.core.component.ui.statistics.MatchStatsType
import com.bradara.android.core.component.ui.statistics.StatisticsTeamEntry
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModelType
import com.bradara.uel.R

/**
 * Holds no instance state, so callers use StatisticsSortingHelper.member without creating an
 * instance.
 */
class StatisticsSortingHelper {

    companion object {
        /**
         * Mutable maps shared by every caller. As LinkedHashMaps they keep keys in first-insertion
         * order, which is the order rows come out when buildStatsRows fills one.
         */
        val matchStatsCache = LinkedHashMap<MatchStatsType, StatsRowViewModel>()
        val teamStatsCache = LinkedHashMap<MatchStatsType, StatsRowViewModel>()
        val statsTypeCache = LinkedHashMap<MatchStatsType, StatsRowViewModel>()
        val statsRowCache = LinkedHashMap<MatchStatsType, StatsRowViewModel>()
        val statsValueCache = LinkedHashMap<MatchStatsType, StatsRowViewModel>()
        val statsLabelCache = LinkedHashMap<MatchStatsType, StatsRowViewModel>()

        /**
         * String resource ids for the six category titles; there is one list of stat types below
         * for each of them.
         */
        @StringRes
        val keyStatsTitleRes = R.string.match_stats_key

        @StringRes
        val attackingTitleRes = R.string.match_stats_attacking

        @StringRes
        val distributionTitleRes = R.string.match_stats_distribution

        @StringRes
        val defendingTitleRes = R.string.match_stats_defending

        @StringRes
        val goalkeepingTitleRes = R.string.match_stats_goalkeeping

        @StringRes
        val disciplinaryTitleRes = R.string.match_stats_disciplinary

        /**
         * Each category list sets which stats a section may show and their top-to-bottom order,
         * because buildStatsRows follows list order. A type can appear in several lists (ATTEMPTS
         * is in this list and in attackingStats) and then gets a row in each map built from those
         * lists.
         */
        val overviewStats: List<MatchStatsType> = listOf(
            MatchStatsType.BALL_POSSESSION,
            MatchStatsType.ATTEMPTS,
            MatchStatsType.ATTACKS,
            MatchStatsType.CORNERS,
            MatchStatsType.PASSES_ACCURACY,
            MatchStatsType.PASSES_COMPLETED,
            MatchStatsType.PASSES_ATTEMPTED,
            MatchStatsType.RECOVERED_BALL,
            MatchStatsType.OFFSIDES,
            MatchStatsType.SAVES,
            MatchStatsType.DISTANCE_COVERED,
            MatchStatsType.YELLOW_CARDS,
            MatchStatsType.RED_CARDS
        )

        val attackingStats: List<MatchStatsType> = listOf(
            MatchStatsType.GOALS,
            MatchStatsType.GOALS_SCORED_INSIDE_PENALTY_AREA,
            MatchStatsType.GOALS_SCORED_OUTSIDE_PENALTY_AREA,
            MatchStatsType.ATTEMPTS,
            MatchStatsType.ATTEMPTS_ON_TARGET,
            MatchStatsType.ATTEMPTS_OFF_TARGET,
            MatchStatsType.ATTEMPTS_BLOCKED,
            MatchStatsType.ATTEMPTS_ON_WOODWORK,
            MatchStatsType.ATTEMPTS_ON_BAR,
            MatchStatsType.ATTEMPTS_ON_POST,
            MatchStatsType.ATTEMPTS_ON_TARGET_OUTSIDE_PENALTY_AREA,
            MatchStatsType.ATTEMPTS_OFF_TARGET_OUTSIDE_PENALTY_AREA,
            MatchStatsType.ASSISTS,
            MatchStatsType.PENALTY_SCORED,
            MatchStatsType.PENALTY_MISS,
            MatchStatsType.PENALTY_AWARDED,
            MatchStatsType.ATTACKS,
            MatchStatsType.BIG_CHANCE,
            MatchStatsType.CORNERS,
            MatchStatsType.OFFSIDES,
            MatchStatsType.DRIBBLING,
            MatchStatsType.RUN_SOLO_INTO_ATTACKING_THIRD,
            MatchStatsType.RUN_SOLO_INTO_KEY_PLAY_AREA,
            MatchStatsType.RUN_SOLO_INTO_PENALTY_AREA,
        )

        val distributionStats: List<MatchStatsType> = listOf(
            MatchStatsType.BALL_POSSESSION,
            MatchStatsType.PASSES_ACCURACY,
            MatchStatsType.PASSES_COMPLETED,
            MatchStatsType.PASSES_ATTEMPTED,
            MatchStatsType.PASSES_SHORT_COMPLETED,
            MatchStatsType.PASSES_MEDIUM_COMPLETED,
            MatchStatsType.PASSES_LONG_COMPLETED,
            MatchStatsType.PASSES_COMPLETED_BACKWARD,
            MatchStatsType.PASSES_COMPLETED_TO_LEFT,
            MatchStatsType.PASSES_COMPLETED_TO_RIGHT,
            MatchStatsType.FREE_KICK,
            MatchStatsType.DELIVERY_INTO_ATTACKING_THIRD,
            MatchStatsType.DELIVERY_INTO_KEY_PLAY_AREA,
            MatchStatsType.DELIVERY_INTO_INTO_PENALTY_AREA,
            MatchStatsType.CROSS_ACCURACY,
            MatchStatsType.CROSS_COMPLETED,
            MatchStatsType.CROSS_ATTEMPTED
        )

        val defendingStats: List<MatchStatsType> = listOf(
            MatchStatsType.RECOVERED_BALL,
            MatchStatsType.BLOCKED,
            MatchStatsType.PENALTY_CONCEDED,
            MatchStatsType.TACKLES,
            MatchStatsType.TACKLES_WON,
            MatchStatsType.TACKLES_LOST,
            MatchStatsType.CLEARANCE_COMPLETED,
            MatchStatsType.CLEARANCE_ATTEMPTED,
        )

        val goalkeepingStats: List<MatchStatsType> = listOf(
            MatchStatsType.GOALS_CONCEDED,
            MatchStatsType.OWN_GOAL_CONCEDED,
            MatchStatsType.CLEAN_SHEET,
            MatchStatsType.SAVES,
            MatchStatsType.SAVES_ON_DIRECT_FREE_KICK,
            MatchStatsType.SAVES_ON_INDIRECT_FREE_KICK,
            MatchStatsType.SAVES_ON_PENALTY,
            MatchStatsType.CLAIMS,
            MatchStatsType.CLAIMS_HIGH,
            MatchStatsType.CLAIMS_LOW,
            MatchStatsType.PUNCHES
        )

        val disciplinaryStats: List<MatchStatsType> = listOf(
            MatchStatsType.YELLOW_CARDS,
            MatchStatsType.RED_CARDS,
            MatchStatsType.FOULS_COMMITTED,
            MatchStatsType.FOULS_COMMITTED_IN_DEFENSIVE_THIRD,
            MatchStatsType.FOULS_COMMITTED_IN_OWN_HALF,
        )

        /**
         * Turns a raw value into display text by type. Distance is rounded to no decimals, so
         * 105.6 gives "106". Percentage stats are truncated and then suffixed, so 57.8 gives
         * "57%". All other stats are truncated, so 3.9 gives "3".
         */
        fun formatValue(type: MatchStatsType, value: Float): String =
            when (type) {
                MatchStatsType.DISTANCE_COVERED -> "%.0f".format(value)
                in percentageStats -> "%d%%".format(value.toInt())
                else -> value.toInt().toString()
            }

        // Adds a row for every stat type present in both the home and the away entries.
        fun buildStatsRows(
            stats: List<MatchStatsType>,
            targetMap: LinkedHashMap<MatchStatsType, StatsRowViewModel>,
            teamHomeStats: List<StatisticsTeamEntry>,
            teamAwayStats: List<StatisticsTeamEntry>,
        ) {
            // Iterates in the order of stats, not of the entry lists, so a map filled from empty
            // gets its rows in category order whatever order the entries arrive in.
            stats.forEach { type ->
                val statHome = teamHomeStats.find { it.type == type }
                // find returns the first match, so if a team list holds the same type twice, only
                // its first entry is used.
                val statAway = teamAwayStats.find { it.type == type }
                // A stat missing for either team produces no row at all, rather than a row with
                // one side blank.
                if (statHome != null && statAway != null) {
                    // Assigning an existing key replaces its row but keeps its original position
                    // in the LinkedHashMap. The label is taken from the home entry only.
                    targetMap[type] =
                        StatsRowViewModel(
                            displayName = statHome.typeDisplayName,
                            homeDisplayValue = formatValue(type, statHome.value),
                            awayDisplayValue = formatValue(type, statAway.value),
                            homeStatValue = statHome.value,
                            awayStatsValue = statAway.value,
                            type = when (type) {
                                // Possession gets CENTER_CIRCULAR, the two accuracy stats get
                                // SIDES_CIRCULAR and everything else gets HORIZONTAL. A type that
                                // needs another style must be added to this when.
                                MatchStatsType.BALL_POSSESSION -> StatsRowViewModelType.CENTER_CIRCULAR
                                MatchStatsType.PASSES_ACCURACY,
                                MatchStatsType.CROSS_ACCURACY -> StatsRowViewModelType.SIDES_CIRCULAR
                                else -> StatsRowViewModelType.HORIZONTAL
                            }
                        )
                }
            }
        }

        /**
         * Stats that formatValue shows with a percent sign. It is declared after formatValue but
         * is initialised with the companion object, so it is set before any outside call reaches
         * formatValue.
         */
        val percentageStats: List<MatchStatsType> = listOf(
            MatchStatsType.BALL_POSSESSION,
            MatchStatsType.PASSES_ACCURACY,
            MatchStatsType.CROSS_ACCURACY
        )
    }
}
