/*
 * A spectator card for one city, with its position, label, highlight state and a badge flag that
 * may be null.
 */
package com.bradara.feature.eventcompanion

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity

class SpectatorCard(
    val city: EventCompanionCity,
    val position: Int,
    val label: String,
    val isHighlighted: Boolean,
    val badgeFlag: Boolean?
) : EventCompanionSpectatorCard()
