/*
 * Models one statistic read from JSON: a numeric value, its Type and optional match averages. Type
 * is an enum that maps each backend StatType to up to three display string resources and a sort
 * order. Reverse lookup from StatType, the top-performer type lists and the percentage check all
 * live in Type's companion. The outer companion finds a statistic of a given Type in a list, and
 * getValueDisplayString turns the value into display text.
 */
package com.bradara.android.core.rest.model

import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.bradara.android.core.R
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator
import com.bradara.feature.stats.common.models.Type as StatType
import org.parceler.Parcel
import kotlin.jvm.JvmStatic

/**
 * Gson's alternate names let team payloads and player payloads fill the same two average fields;
 * both averages are nullable because a payload may leave them out.
 */
open class Statistic(

    val value: Float = 0f,

    val type: Type,

    @SerializedName(value = "singleTeamMatchAvgValue", alternate = ["singlePlayerMatchAvgValue"])
    val singleMatchAvgValue: Double?,

    @SerializedName(value = "allTeamsMatchAvgValue", alternate = ["allPlayersMatchAvgValue"])
    val overallMatchAvgValue: Double?

) : Validatable {

    /**
     * AS_IS keeps the order the data arrives in; in this file only GOALS_CONCEDED sets a different
     * order (ASCENDING).
     */
    @Parcel
    enum class SortType { AS_IS, DESCENDING, ASCENDING }

    /**
     * Positional arguments fill title, top title and basic title in that order; an entry that
     * omits one keeps -1 for it, so a reader must check for -1 before resolving that resource.
     */
    @Parcel
    enum class Type constructor(
        val statType: StatType,
        @StringRes val titleStringRes: Int = -1,
        @StringRes val topTitleStringRes: Int = -1,
        @StringRes val basicTitleStringRes: Int = -1,
        val sortType: SortType = SortType.AS_IS
    ) {
        /**
         * GOALS_FOR and GOALS_SCORED carry identical titles but map to different backend types, so
         * each backend value still resolves to its own entry.
         */
        GOALS_FOR(StatType.goals, R.string.core_lib_statistics_name_goals_scored,
            R.string.core_lib_statistics_name_goals_scored, R.string.core_lib_stats_tab_goals),
        GOALS_SCORED(StatType.goals_scored,
            R.string.core_lib_statistics_name_goals_scored,
            R.string.core_lib_statistics_name_goals_scored,
            R.string.core_lib_stats_tab_goals),

        HEAD_GOALS(StatType.goals_scored_head),
        LEFT_GOALS(StatType.goals_scored_with_left),
        RIGHT_GOALS(StatType.goals_scored_with_right),
        OTHER_GOALS(StatType.goals_scored_other),
        INSIDE_AREA_GOALS(StatType.goals_scored_inside_penalty_area),
        OUTSIDE_AREA_GOALS(StatType.goals_scored_outside_penalty_area),

        PENALTY_SCORED(StatType.penalty_scored),
        GOALS_CONCEDED(StatType.goals_conceded,
            R.string.core_lib_player_stats_goals_conceded,
            R.string.core_lib_player_stats_goals_conceded,
            sortType = SortType.ASCENDING),
        OWN_GOALS(StatType.own_goals_for, R.string.core_lib_club_stats_own_goals),

        ASSISTS(StatType.assists,
            R.string.core_lib_stats_tab_assists,
            R.string.core_lib_statistics_name_assists,
            R.string.core_lib_statistics_name_assists),

        PASSES_COMPLETED(
            StatType.passes_completed,
            R.string.core_lib_statistics_name_passes_completed,
            R.string.core_lib_statistics_name_passes_completed),
        PASSES_ACCURACY(
            StatType.passes_accuracy,
            R.string.core_lib_statistics_name_avg_passing_accuracy,
            R.string.core_lib_statistics_name_avg_passing_accuracy),
        PASSES_ATTEMPTED(StatType.passes_attempted),
        /**
         * PASSES_FAILED, CORNERS_AGAINST and CROSSES_FAILED all map to StatType.unknown; since
         * getByStatType returns the first match in declaration order, looking up unknown yields
         * PASSES_FAILED.
         */
        PASSES_FAILED(StatType.unknown),

        TACKLES_WON(StatType.tackles_won,
            R.string.core_lib_statistics_name_passes_tackles_won,
            R.string.core_lib_statistics_name_passes_tackles_won),
        TACKLES(StatType.tackles,
            R.string.core_lib_statistics_name_tackles,
            R.string.core_lib_statistics_name_tackles,
            R.string.core_lib_statistics_name_tackles),

        CLEARANCES_COMPLETED(StatType.clearance_completed,
            R.string.core_lib_statistics_name_clearances,
            R.string.core_lib_statistics_name_clearances),
        FOULS_COMMITTED(StatType.fouls_committed,
            R.string.core_lib_statistics_name_fouls,
            R.string.core_lib_statistics_name_fouls),
        FOULS_SUFFERED(StatType.fouls_suffered),
        OFFSIDES(StatType.offsides,
            R.string.core_lib_statistics_name_offsides,
            R.string.core_lib_statistics_name_offsides),


        SHOTS_HITTING_BAR(StatType.attempts_on_bar,
            R.string.core_lib_statistics_name_shots_hitting_bar,
            R.string.core_lib_statistics_name_shots_hitting_bar),
        SHOTS_HITTING_POST(StatType.attempts_on_post,
            R.string.core_lib_statistics_name_shots_hitting_post,
            R.string.core_lib_statistics_name_shots_hitting_post),
        SHOTS_ON_TARGET(StatType.attempts_on_target,
            R.string.core_lib_statistics_name_shots_on_target,
            R.string.core_lib_statistics_name_shots_on_target),
        DISTANCE_COVERED(StatType.distance_covered,
            R.string.core_lib_statistics_name_distance_covered,
            R.string.core_lib_statistics_name_distance_covered),
        SAVES(StatType.saves,
            R.string.core_lib_statistics_name_saves,
            R.string.core_lib_statistics_name_saves,
            R.string.core_lib_statistics_name_saves),
        ATTEMPTS(StatType.attempts, R.string.core_lib_stats_tab_total_attempts,
            R.string.core_lib_stats_tab_total_attempts),
        /**
         * ATTEMPTS_ON shares attempts_on_target with SHOTS_ON_TARGET, which is declared earlier,
         * so getByStatType never returns ATTEMPTS_ON.
         */
        ATTEMPTS_ON(
            StatType.attempts_on_target,
            R.string.core_lib_statistics_name_attempts_on_target,
            R.string.core_lib_statistics_name_attempts_on_target),
        ATTEMPTS_OFF(StatType.attempts_off_target),
        AGAINST_WOODWORK(StatType.attempts_on_woodwork),
        SHOTS_BLOCKED(StatType.attempts_blocked,
            R.string.core_lib_statistics_name_blocks,
            R.string.core_lib_statistics_name_blocks),


        BALL_POSSESSION_PERC(
            StatType.ball_possession,
            R.string.core_lib_statistics_name_possession_average,
            R.string.core_lib_statistics_name_avg_match_possession,
            R.string.core_lib_statistics_name_possession_average),


        ATTACKS(StatType.attacks,
            R.string.core_lib_stats_tab_attacks,
            R.string.core_lib_stats_tab_attacks),

        MATCHES_PLAYED(StatType.matches_appearance,
            R.string.core_lib_player_stats_matches_played,
            R.string.core_lib_statistics_name_matches_played),
        MATCHES_WON(StatType.matches_win),
        MATCHES_DRAWN(StatType.matches_draw),
        MATCHES_LOST(StatType.matches_loss),

        MINUTES_PLAYED(StatType.minutes_played_official,
            R.string.core_lib_player_stats_minutes_played,
            R.string.core_lib_statistics_name_minutes_played),

        CORNERS(StatType.corners, R.string.core_lib_club_stats_corners,
            R.string.core_lib_club_stats_corners),
        CORNERS_AGAINST(StatType.unknown,
            R.string.core_lib_statistics_name_corener_conceded,
            R.string.core_lib_statistics_name_corener_conceded),

        CROSSES_ATTEMPTED(StatType.cross_attempted),
        CROSSES_FAILED(StatType.unknown),
        CROSSES_COMPLETED(StatType.cross_completed),

        YELLOW_CARDS(StatType.yellow_cards),
        RED_CARDS(StatType.red_cards),

        /**
         * Only the plain title is supplied here; the top and basic titles stay -1.
         */
        CLEARANCES_ATTEMPTED(StatType.clearance_attempted,
            R.string.core_lib_statistics_name_clearances),

        TITLE_WIN(StatType.title_win),

        /**
         * Shares tackles_won with TACKLES_WON, which comes first, so a reverse lookup of
         * tackles_won yields TACKLES_WON rather than this entry.
         */
        TACKLES_COMPLETED(StatType.tackles_won,
            R.string.core_lib_statistics_name_tackles,
            R.string.core_lib_statistics_name_tackles),

        RECOVERED_BALLS(
            StatType.recovered_ball,
            R.string.core_lib_statistics_name_balls_recovered,
            R.string.core_lib_statistics_name_balls_recovered
        );

        companion object {
            /**
             * Each access builds a new list, so callers can't change a shared instance.
             */
            @JvmStatic
            val topPerformerPlayersTypes: List<Type>
                get() = listOf(GOALS_FOR, ASSISTS, TACKLES, SAVES)

            @JvmStatic
            val topPerformerTeamsTypes: List<Type>
                get() = listOf(GOALS_FOR, BALL_POSSESSION_PERC, TACKLES, SAVES)

            /**
             * Scans entries in declaration order and returns the first whose statType matches, or
             * null when none does.
             */
            @JvmStatic
            fun getByStatType(statType: StatType): Type? {
                return values()
                    .firstOrNull { type ->
                        type.statType == statType
                    }
            }

            @JvmStatic
            fun isPercentageType(type: Type): Boolean {
                return PERCENTAGE_TYPES.contains(type)
            }

            /**
             * Only these two entries count as percentages; adding a percentage-valued entry means
             * listing it here as well.
             */
            private val PERCENTAGE_TYPES = listOf(PASSES_ACCURACY, BALL_POSSESSION_PERC)
        }

    }

    /**
     * Subclasses that override must call this. Gson can build objects without running the
     * constructor, so the non-null Kotlin properties may still be null at runtime, which is what
     * these checks catch.
     */
    @CallSuper
    override fun isValid(): Boolean {
        return Validator.nonNull(value) && Validator.nonNull(type)
    }

    companion object {
        /**
         * Returns false both for a null list and for a list with no statistic of that type.
         */
        @JvmStatic
        fun contains(statisticList: List<Statistic>?, type: Type) =
            filterByType(statisticList, type) != null

        /**
         * Generic so a list of a Statistic subclass gives back that subclass; returns the first
         * match, or null for a null list or no match.
         */
        @JvmStatic
        fun <T: Statistic> filterByType(statisticList: List<T>?, type: Type): T? =
            statisticList
                ?.firstOrNull { it.type == type }
    }

    fun getValueDisplayString(): String {

        // For distance, dividing by 1000 and rounding value × 10 before dividing by 10 keeps one
        // decimal: 12345 becomes 12.345, then 123.45, rounds to 123, gives 12.3 and prints "12.3".
        // This branch uses toString, so it always prints a dot whatever the locale.
        val result = if (type == Type.DISTANCE_COVERED) {
            // to get distance to 1.x number
            (Math.round((value / 1000) * 10) / 10f).toString()
        } else {
            // Every other type is rounded to a whole number using the app locale, so 7.6 prints as
            // "8".
            String.format(LanguageHelper.locale, "%.0f", value)
        }

        return result
    }
}
