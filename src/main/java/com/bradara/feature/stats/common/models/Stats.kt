package com.bradara.feature.stats.common.models

/**
 * Stats come in two kinds: of players and of teams.
 */
object Stats {
    enum class Type {
        PLAYERS,
        TEAMS,
    }
}
