/*
 * Pairs a complete ticket with the city it belongs to and a flag marking it as fake.
 */
package com.bradara.feature.eventcompanion.model

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity

data class EventCompanionTicket(
    val city: EventCompanionCity,
    val ticket: CompleteTicket,
    val isFake: Boolean
)
