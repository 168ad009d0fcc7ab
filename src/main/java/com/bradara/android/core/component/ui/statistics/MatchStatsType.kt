/*
 * Enumerates the match statistic kinds, grouped under comment headings into possession, attempts,
 * passing, discipline, general play, penalties, delivery, tackles, clearances, defence and
 * goalkeeping. As a plain enum, each constant's ordinal follows its place in the list, so
 * inserting a constant mid-list shifts the ordinals of every later one, while each constant's name
 * stays the same.
 */
package com.bradara.android.core.component.ui.statistics

enum class MatchStatsType {
    BALL_POSSESSION,

    // Attempts
    GOALS,
    GOALS_SCORED_INSIDE_PENALTY_AREA,
    GOALS_SCORED_OUTSIDE_PENALTY_AREA,
    ATTEMPTS,
    ATTEMPTS_ON_TARGET,
    ATTEMPTS_OFF_TARGET,
    BLOCKED,
    ATTEMPTS_ON_WOODWORK,

    //Passing
    PASSES_ATTEMPTED,
    PASSES_SHORT_COMPLETED,
    PASSES_ACCURACY,
    PASSES_COMPLETED,

    // Disciplinary
    RED_CARDS,
    YELLOW_CARDS,
    FOULS_COMMITTED,
    FOULS_COMMITTED_IN_DEFENSIVE_THIRD,
    FOULS_COMMITTED_IN_OWN_HALF,

    // General Playing Stats
    ATTACKS,
    SAVES,
    DISTANCE_COVERED,
    CORNERS,
    OFFSIDES,
    DRIBBLING,
    RUN_SOLO_INTO_ATTACKING_THIRD,
    RUN_SOLO_INTO_KEY_PLAY_AREA,
    RUN_SOLO_INTO_PENALTY_AREA,
    RECOVERED_BALL,
    ATTEMPTS_ON_BAR,
    ATTEMPTS_ON_POST,
    ATTEMPTS_OFF_TARGET_OUTSIDE_PENALTY_AREA,
    ATTEMPTS_ON_TARGET_OUTSIDE_PENALTY_AREA,
    ASSISTS,

    // Penalties
    PENALTY_SCORED,
    PENALTY_MISS,
    PENALTY_AWARDED,
    BIG_CHANCE,

    //Attempts Blocked
    ATTEMPTS_BLOCKED,

    //Free Kick
    FREE_KICK,

    //Delivery
    DELIVERY_INTO_ATTACKING_THIRD,
    DELIVERY_INTO_KEY_PLAY_AREA,
    DELIVERY_INTO_INTO_PENALTY_AREA,

    // Team Success
    PASSES_MEDIUM_COMPLETED,
    PASSES_LONG_COMPLETED,
    PASSES_COMPLETED_BACKWARD,
    PASSES_COMPLETED_TO_LEFT,
    PASSES_COMPLETED_TO_RIGHT,

    /**
     * The cross and conceded entries below have no heading of their own and follow on from the
     * Team Success passing group.
     */
    CROSS_COMPLETED,
    CROSS_ATTEMPTED,
    CROSS_ACCURACY,

    ATTEMPTS_ON_TARGET_CONCEDED,
    PENALTY_CONCEDED,

    //Tackles
    TACKLES,
    TACKLES_WON,
    TACKLES_LOST,

    //Clearance
    CLEARANCE_COMPLETED,
    CLEARANCE_ATTEMPTED,

    // Defence & Goal Stats
    GOALS_CONCEDED,
    OWN_GOAL_CONCEDED,
    CLEAN_SHEET,

    //Detailed Saves
    SAVES_ON_DIRECT_FREE_KICK,
    SAVES_ON_INDIRECT_FREE_KICK,
    SAVES_ON_PENALTY,

    CLAIMS,
    CLAIMS_HIGH,
    CLAIMS_LOW,

    //Punches
    PUNCHES
}
