package com.bradara.feature.eventcompanion

import kotlinx.coroutines.flow.MutableStateFlow

interface IEventCompanionSpectatorCardService {
    /**
     * A null state is distinct from every card state; collectors must handle it.
     */
    val state: MutableStateFlow<SpectatorCardState?>
  abstract  fun updateSpectatorCard(competitionId: String, showBadge: Boolean)
}
