/*
 * Holds what one draw card shows; action is null when the card offers no action, and the action's
 * icon id can be null on its own.
 */
package com.bradara.feature.draw.ui

import com.bradara.android.core.component.ui.ComposeStringBuilder
import java.util.Date

data class DrawCardData(
    val id: String,
    val title: ComposeStringBuilder,
    val showLiveNowIndicator: Boolean,
    val date: Date,
    val state: DrawUIState,
    val action: Action?,
) {
    data class Action(
        val text: ComposeStringBuilder,
        val iconResId: Int?,
    )
}
