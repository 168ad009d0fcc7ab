/*
 * Header data for a draw that has ended: only a title and a date, with the state fixed to
 * FINISHED.
 */
package com.bradara.feature.draw.ui.header

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.draw.ui.DrawUIState
import java.util.Date

data class FinishedDrawDetailedHeader(
    override val title: ComposeStringBuilder,
    override val date: Date
) : DrawDetailedHeaderData(title, date, DrawUIState.FINISHED)
