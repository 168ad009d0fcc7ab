/*
 * Lineup roles, with goalkeeper-captain kept as its own value.
 */
package com.bradara.android.core.api.match.model.lineup

enum class LineupPlayerType {
    PLAYER,
    CAPTAIN,
    GOALKEEPER,
    GOALKEEPER_CAPTAIN
}
