package com.bradara.feature.draw.ui.header

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.draw.ui.DrawUIState
import java.util.Date

/**
 * What the detailed draw header shows: the draw title, its date and the state of the draw. Each
 * state has its own subclass with the extra values it shows.
 */
sealed class DrawDetailedHeaderData(
    open val title: ComposeStringBuilder,
    open val date: Date,
    val state: DrawUIState
)
