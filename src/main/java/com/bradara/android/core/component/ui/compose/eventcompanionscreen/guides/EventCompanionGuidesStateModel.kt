/*
 * Holds the guide cards that the guides grid shows, in display order.
 */
package com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides

import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel

data class EventCompanionGuidesStateModel(val guides: List<VerticalMediaCardModel>)
