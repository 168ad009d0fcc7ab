package com.bradara.android.core.component.data

import com.bradara.android.core.api.match.model.MatchDay
import com.bradara.android.core.api.match.model.Round

/**
 * A round of the competition structure with its matchdays, in the order given.
 */
data class RoundWithMatchdays(
    val round: Round,
    val matchdays: List<MatchDay>
) {
    /** The first matchday marked ACTIVE, or null when none is. */
    val activeMatchday: MatchDay?
        get() = matchdays.firstOrNull { it.status == MatchDay.Status.ACTIVE }

    /** 1 or 2 when the active matchday is the first or second leg; null otherwise. */
    val activeLegNumber: Int?
        get() = when (activeMatchday?.type) {
            MatchDay.Type.FIRST_LEG -> LegModel.LegNumber.FIRST.asInt
            MatchDay.Type.SECOND_LEG -> LegModel.LegNumber.SECOND.asInt
            else -> null
        }
}
