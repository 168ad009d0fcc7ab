package com.bradara.feature.common.datamodels.standings

/**
 * The result of a match for one team, as a standings row shows its live score.
 */
enum class MatchOutcome {
    WIN,
    DRAW,
    LOSS
}
