package com.bradara.android.core.component.events

import com.bradara.android.core.component.ui.lineup.MatchEventData
import com.bradara.android.core.component.ui.lineup.SubstitutionEventData

object MatchEventsHelper {

    /**
     * Null events give an empty list. A substitution matches on either of its two players.
     */
    fun filterByPlayerId(playerId: String, events: List<MatchEventData>?): List<MatchEventData> {
        return events?.filter {
            if (it is SubstitutionEventData) {
                it.primaryPlayer.id == playerId || it.playerIn.id == playerId
            } else {
                it.primaryPlayer.id == playerId
            }
        }.orEmpty()
    }

}
