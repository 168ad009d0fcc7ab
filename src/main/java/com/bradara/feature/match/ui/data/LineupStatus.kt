package com.bradara.feature.match.ui.data

/**
 * Whether the lineups of a match are out, out with tactical positions, or not yet out.
 */
enum class LineupStatus {
    TACTICAL_AVAILABLE, AVAILABLE, NOT_AVAILABLE
}
