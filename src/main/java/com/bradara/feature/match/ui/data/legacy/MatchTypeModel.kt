package com.bradara.feature.match.ui.data.legacy

/**
 * Kind of match: a single match, a leg of a tie, a group stage match or a replay.
 */
enum class MatchTypeModel {
    SINGLE,
    FIRST_LEG,
    SECOND_LEG,
    GROUP_STAGE,
    REPLAY,
}
