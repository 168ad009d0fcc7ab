/*
 * Timeline penalty entry with player, icon resource, regular-event type and minute; playerId is
 * nullable.
 */
package com.bradara.feature.match.ui.timeline.models

data class PenaltyEventUiModel(
    val playerName: String,
    val iconResId: Int,
    val eventType: RegularEventUiModel.RegularEventUiType,
    val playerId: String?,
    val minute: String
) : EventUiModel()
