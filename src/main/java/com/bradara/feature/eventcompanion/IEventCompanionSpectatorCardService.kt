package com.bradara.feature.eventcompanion

import kotlinx.coroutines.flow.MutableStateFlow

interface IEventCompanionSpectatorCardService {
    /**
     * The card to show; NoCard when there is none.
     */
    val state: MutableStateFlow<EventCompanionSpectatorCard>
  abstract  fun setEventCompanionTargetedMessageSkipped(competitionId: String?, isSkippedInSession: Boolean)
}
