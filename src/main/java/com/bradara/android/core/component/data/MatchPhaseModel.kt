package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.android.core.api.match.model.Phase
import kotlinx.parcelize.Parcelize

/**
 * The period a match is in, in playing order: regular time, then extra time and penalties.
 */
@Parcelize
enum class MatchPhaseModel : Parcelable {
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
         * Each API phase maps to the constant of the same name; a null phase gives null.
         */
        fun map(phase: Phase?): MatchPhaseModel? = when (phase) {
            Phase.PRE_MATCH -> PRE_MATCH
            Phase.FIRST_HALF -> FIRST_HALF
            Phase.HALF_TIME_BREAK -> HALF_TIME_BREAK
            Phase.SECOND_HALF -> SECOND_HALF
            Phase.END_SECOND_HALF -> END_SECOND_HALF
            Phase.EXTRA_TIME_FIRST_HALF -> EXTRA_TIME_FIRST_HALF
            Phase.EXTRA_TIME_BREAK -> EXTRA_TIME_BREAK
            Phase.EXTRA_TIME_SECOND_HALF -> EXTRA_TIME_SECOND_HALF
            Phase.END_EXTRA_TIME_SECOND_HALF -> END_EXTRA_TIME_SECOND_HALF
            Phase.PENALTY -> PENALTY
            Phase.PAUSE -> PAUSE
            Phase.FULL_TIME -> FULL_TIME
            null -> null
        }
    }
}
