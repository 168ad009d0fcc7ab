package com.bradara.feature.match.ui.data.legacy

import com.bradara.feature.match.api.model.Phase

/**
 * Period of play of a match, in the order a match runs through them.
 */
enum class MatchPhaseModel {
    PRE_MATCH,
    FIRST_HALF,
    HALF_TIME_BREAK,
    SECOND_HALF,
    END_SECOND_HALF,
    EXTRA_TIME_FIRST_HALF,
    EXTRA_TIME_BREAK,
    EXTRA_TIME_SECOND_HALF,
    END_EXTRA_TIME_SECOND_HALF,
    PENALTY,
    PAUSE,
    FULL_TIME;

    companion object {
        /**
         * The model of a phase of the match API, whose extra-time and shoot-out phases carry other
         * names. Null stays null.
         */
        fun fromPhase(phase: Phase?): MatchPhaseModel? = when (phase) {
            Phase.PRE_MATCH -> PRE_MATCH
            Phase.FIRST_HALF -> FIRST_HALF
            Phase.HALF_TIME_BREAK -> HALF_TIME_BREAK
            Phase.SECOND_HALF -> SECOND_HALF
            Phase.END_SECOND_HALF -> END_SECOND_HALF
            Phase.EXTRA_FIRST_HALF -> EXTRA_TIME_FIRST_HALF
            Phase.EXTRA_HALF_TIME -> EXTRA_TIME_BREAK
            Phase.EXTRA_SECOND_HALF -> EXTRA_TIME_SECOND_HALF
            Phase.END_EXTRA_SECOND_HALF -> END_EXTRA_TIME_SECOND_HALF
            Phase.PENALTIES -> PENALTY
            Phase.PAUSE -> PAUSE
            Phase.FULL_TIME -> FULL_TIME
            null -> null
        }

        /**
         * The model of a phase of the core match API (live scores); null stays null.
         */
        fun from(phase: com.bradara.android.core.api.match.model.Phase?): MatchPhaseModel? =
            phase?.let { valueOf(it.name) }
    }
}
