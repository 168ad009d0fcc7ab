/*
 * Defines the statistic groups for a player screen, each pairing a string resource title with a
 * mutable list of stat types and an expanded flag. Key is the only group whose list depends on its
 * inputs: its init block fills the list from the stats context and field position, and it is the
 * only group created expanded. The other groups are Kotlin objects, so each is a single instance
 * whose list is built once and shared by every caller. Any change made to one of those lists stays
 * visible to all later readers.
 */
package com.bradara.android.core.ui.player

import androidx.annotation.StringRes
import com.bradara.android.core.R
import com.bradara.android.core.api.competition.model.FieldPositionGroup
import com.bradara.feature.stats.common.models.Type

/**
 * Types keep the order in which they were added. The expanded flag defaults to false, and only Key
 * passes true.
 */
sealed class TypeGroup(@StringRes val nameRes: Int, val types: MutableList<Type>, val expanded: Boolean = false) {

    /**
     * Because Key is a data class, two keys are equal when statsContext, fieldPosition and
     * seasonContext all match. Its list starts empty and is filled only by the init block below.
     */
    data class Key(val statsContext: StatsContext, val fieldPosition: FieldPositionGroup.FieldPosition?, val seasonContext: Boolean = true) : TypeGroup(R.string.match_stats_key, mutableListOf(), expanded = true) {
        init {

            // The leading entry depends on the context: season stats start with matches_appearance
            // and match stats start with played_time. Any other context adds nothing here.
            when (statsContext) {
                StatsContext.SEASON_STATS  -> types.add(Type.matches_appearance)
                StatsContext.MATCH_STATS -> types.add(Type.played_time)
                else -> {
                    // nothing here
                }
            }

            // Position-specific types follow the leading entry. A null or unlisted position adds
            // none, leaving only the context entry and the two physical stats.
            when (fieldPosition) {

                FieldPositionGroup.FieldPosition.GOALKEEPER -> types.addAll(listOf(Type.saves, Type.clean_sheet))

                // For example, MATCH_STATS with DEFENDER yields played_time, goals, tackles,
                // recovered_ball, top_speed and distance_covered, which is six types.
                FieldPositionGroup.FieldPosition.DEFENDER -> types.addAll(listOf(Type.goals, Type.tackles, Type.recovered_ball,))

                FieldPositionGroup.FieldPosition.MIDFIELDER -> types.addAll(listOf(Type.goals, Type.passes_accuracy, Type.assists, ))

                FieldPositionGroup.FieldPosition.FORWARD -> types.addAll(listOf(Type.goals, Type.attempts, Type.assists, ))

                else -> {
                    // nothing here
                }
            }

            // These two are always appended last, so every Key holds at least top_speed and
            // distance_covered, even with an unmatched context and a null position.
            types.add(Type.top_speed)
            types.add(Type.distance_covered)

        }
    }

    /**
     * Several types here, such as goals, attempts and assists, also appear in Key, so a single
     * type can belong to more than one group.
     */
    object Attacking : TypeGroup(
        R.string.match_stats_attacking,
        mutableListOf(
            Type.goals,
            Type.goals_scored,
            Type.goals_scored_inside_penalty_area,
            Type.goals_scored_outside_penalty_area,
            Type.goals_scored_with_right,
            Type.goals_scored_with_left,
            Type.goals_scored_head,
            Type.goals_scored_other,
            Type.attempts,
            Type.attempts_on_target,
            Type.attempts_off_target,
            Type.attempts_blocked,
            Type.attempts_on_woodwork,
            Type.attempts_on_bar,
            Type.attempts_on_post,
            Type.attempts_off_target_outside_penalty_area,
            Type.attempts_off_target_inside_penalty_area,
            Type.attempts_on_target_outside_penalty_area,
            Type.attempts_on_target_inside_penalty_area,
            Type.assists,
            Type.attacks,
            Type.attack_organized,
            Type.big_chance,
            Type.penalty_scored,
            Type.penalty_miss,
            Type.penalty_awarded,
            Type.corners,
            Type.offsides,
            Type.dribbling,
            Type.run_solo_into_attacking_third,
            Type.run_solo_into_key_play_area,
            Type.run_solo_into_penalty_area
        ))

    /**
     * Accuracy entries come before the completed and attempted counts they relate to.
     */
    object Distribution : TypeGroup(R.string.match_stats_distribution, mutableListOf(
        Type.passes_accuracy,
        Type.passes_completed,
        Type.passes_attempted,
        Type.passes_short_completed,
        Type.passes_short_attempted,
        Type.passes_medium_completed,
        Type.passes_medium_attempted,
        Type.passes_long_completed,
        Type.passes_long_attempted,
        Type.passes_completed_backward,
        Type.passes_attempted_backward,
        Type.passes_completed_to_left,
        Type.passes_attempted_to_left,
        Type.passes_completed_to_right,
        Type.passes_attempted_to_right,
        Type.cross_accuracy,
        Type.cross_completed,
        Type.cross_attempted,
        Type.free_kick,
        Type.instance_of_possession,
        Type.delivery_into_attacking_third,
        Type.delivery_into_key_play_area,
        Type.delivery_into_penalty_area
    ))

    object Defending : TypeGroup(R.string.match_stats_defending, mutableListOf(
        Type.tackles,
        Type.tackles_won,
        Type.tackles_lost,
        Type.recovered_ball,
        Type.blocked,
        Type.own_goal_conceded,
        Type.penalty_conceded,
        Type.clearance_completed,
        Type.clearance_attempted,
        Type.attempts_off_target_conceded,
        Type.attempts_on_target_conceded,
        Type.woodwork_conceded
    ))

    /**
     * saves and clean_sheet also appear in Key for goalkeepers.
     */
    object Goalkeeping : TypeGroup(R.string.match_stats_goalkeeping, mutableListOf(
        Type.saves,
        Type.saves_on_indirect_free_kick,
        Type.saves_on_penalty,
        Type.goals_conceded,
        Type.clean_sheet,
        Type.claims,
        Type.claims_high,
        Type.claims_low,
        Type.punches
    ))

    object Diciplinary : TypeGroup(R.string.match_stats_disciplinary, mutableListOf(
        Type.yellow_cards,
        Type.red_cards,
        Type.fouls_committed,
        Type.fouls_committed_in_defensive_third,
        Type.fouls_committed_in_own_half,
        Type.fouls_suffered,
    ))




}
