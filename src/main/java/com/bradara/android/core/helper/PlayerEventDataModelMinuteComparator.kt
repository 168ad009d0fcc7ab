/*
 * Orders player events by minute, then by injury time when minutes are equal; a null event or
 * field counts as 0. So 45+1 sorts before 45+2, which sorts before 46.
 */
package com.bradara.android.core.helper

import com.bradara.android.core.component.data.PlayerEventDataModel

/**
 * Compare by minute field in the event data model
 */
object PlayerEventDataModelMinuteComparator : Comparator<PlayerEventDataModel?> {
    override fun compare(
        playerEventDataModel1: PlayerEventDataModel?,
        playerEventDataModel2: PlayerEventDataModel?,
    ): Int {
        val minuteDiff = (playerEventDataModel1?.minute ?: 0) - (playerEventDataModel2?.minute ?: 0)
        return if (minuteDiff != 0) {
            minuteDiff
        } else {
            (playerEventDataModel1?.injuryTime ?: 0) - (playerEventDataModel2?.injuryTime ?: 0)
        }
    }
}
