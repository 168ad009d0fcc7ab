package com.bradara.feature.match.api.model

/**
 * Kind of match as the match API sends it.
 */
enum class MatchType {
    SINGLE,
    FIRST_LEG,
    SECOND_LEG,
    GROUP_STAGE,
    REPLAY,
}
