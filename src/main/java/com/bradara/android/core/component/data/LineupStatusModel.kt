/*
 * Mirrors the API match lineup status as a parcelable enum.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.android.core.api.match.model.Match
import kotlinx.parcelize.Parcelize

@Parcelize
enum class LineupStatusModel : Parcelable {
    NOT_AVAILABLE, AVAILABLE, TACTICAL_AVAILABLE;

    companion object {
        /**
         * The else branch returns null for a null input, so the result type is nullable.
         */
        fun map(lineupStatus: Match.LineupStatus?) = when (lineupStatus) {
            Match.LineupStatus.TACTICAL_AVAILABLE -> TACTICAL_AVAILABLE
            Match.LineupStatus.NOT_AVAILABLE -> NOT_AVAILABLE
            Match.LineupStatus.AVAILABLE -> AVAILABLE
            else -> null
        }
    }
}
