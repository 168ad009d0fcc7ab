/*
 * Defines a fixed set of named statistic groups, each pairing a string resource for its heading
 * with an ordered list of stat types and an expanded flag. The groups are singleton objects under
 * a sealed parent, so the full set is known at compile time. Groups overlap: Key repeats types
 * from the others, such as goals, saves and yellow cards, so one type can appear under several
 * groups. Goalscorers carries no types at all.
 */
package com.bradara.android.core.ui.club.stats

import androidx.annotation.StringRes

import com.bradara.android.core.R
import com.bradara.feature.stats.common.models.Type

/**
 * Sealed, so an exhaustive `when` over groups must name all seven objects; `expanded` defaults to
 * true and no object here overrides it.
 */
public sealed class TypeGroup(
    @StringRes public val nameRes: Int,
    public val types: List<Type>,
    public val expanded: Boolean = true,
) {
    /**
     * Summary group of 15 types; only the four match counts and distance_covered are unique to it,
     * and the rest also sit in the other groups.
     */
    public object Key : TypeGroup(
        nameRes = R.string.match_stats_key,
        types = listOf(
            Type.matches_appearance,
            Type.matches_win,
            Type.matches_draw,
            Type.matches_loss,
            Type.goals,
            Type.goals_conceded,
            Type.ball_possession,
            Type.passes_accuracy,
            Type.recovered_ball,
            Type.tackles_won,
            Type.clean_sheet,
            Type.saves,
            Type.distance_covered,
            Type.yellow_cards,
            Type.red_cards,
        ),
    )

    /**
     * Scoring and chance-creation types; goals is shared with Key.
     */
    public object Attacking : TypeGroup(
        nameRes = R.string.match_stats_attacking,
        types = listOf(
            Type.goals,
            Type.goals_scored_inside_penalty_area,
            Type.goals_scored_outside_penalty_area,
            Type.goals_scored_with_right,
            Type.goals_scored_with_left,
            Type.goals_scored_head,
            Type.goals_scored_other,
            Type.own_goals_for,
            Type.attempts,
            Type.attempts_on_target,
            Type.attempts_off_target,
            Type.attempts_blocked,
            Type.attempts_on_woodwork,
            Type.attempts_on_bar,
            Type.attempts_on_post,
            Type.attempts_off_target_outside_penalty_area,
            Type.attempts_on_target_outside_penalty_area,
            Type.assists,
            Type.attacks,
            Type.big_chance,
            Type.penalty_scored,
            Type.penalty_miss,
            Type.penalty_awarded,
            Type.corners,
            Type.offsides,
            Type.dribbling,
            Type.run_solo_into_attacking_third,
            Type.run_solo_into_key_play_area,
            Type.run_solo_into_penalty_area,
        ),
    )

    /**
     * Passing and possession types, mostly as completed/attempted pairs; ball_possession and
     * passes_accuracy also appear in Key.
     */
    public object Distribution : TypeGroup(
        nameRes = R.string.match_stats_distribution,
        types = listOf(
            Type.ball_possession,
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
            Type.delivery_into_penalty_area,
        ),
    )

    /**
     * Defensive actions and what the team conceded; tackles_won and recovered_ball are shared with
     * Key.
     */
    public object Defending : TypeGroup(
        nameRes = R.string.match_stats_defending,
        types = listOf(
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
            Type.woodwork_conceded,
        ),
    )

    /**
     * Goalkeeper types; saves, goals_conceded and clean_sheet also appear in Key.
     */
    public object Goalkeeping : TypeGroup(
        nameRes = R.string.match_stats_goalkeeping,
        types = listOf(
            Type.saves,
            Type.saves_on_direct_free_kick,
            Type.saves_on_indirect_free_kick,
            Type.saves_on_penalty,
            Type.goals_conceded,
            Type.clean_sheet,
            Type.claims,
            Type.claims_high,
            Type.claims_low,
            Type.punches,
        ),
    )

    /**
     * Cards and fouls; the two card types also appear in Key.
     */
    public object Disciplinary : TypeGroup(
        nameRes = R.string.match_stats_disciplinary,
        types = listOf(
            Type.yellow_cards,
            Type.red_cards,
            Type.fouls_committed,
            Type.fouls_committed_in_defensive_third,
            Type.fouls_committed_in_own_half,
            Type.fouls_suffered,
        ),
    )

    /**
     * Has an empty types list and, unlike the others, takes its heading from a core_lib_statistics
     * string rather than a match_stats one, so iterating its types yields nothing.
     */
    public object Goalscorers : TypeGroup(
        nameRes = R.string.core_lib_statistics_goalscorers,
        types = emptyList(),
    )
}
