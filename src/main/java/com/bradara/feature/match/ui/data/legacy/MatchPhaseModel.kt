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
         * The model of a phase of the match API; phases share their names. Null stays null.
         */
        fun fromPhase(phase: Phase?): MatchPhaseModel? = phase?.let { valueOf(it.name) }

        /**
         * The model of a phase of the core match API (live scores); null stays null.
         */
        fun from(phase: com.bradara.android.core.api.match.model.Phase?): MatchPhaseModel? =
            phase?.let { valueOf(it.name) }
    }
}
