/*
 * Header data for a draw not yet started, fixed to the UPCOMING state and carrying the total
 * number of teams in the draw.
 */
package com.bradara.feature.draw.ui.header

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.draw.ui.DrawUIState
import java.util.Date

data class UpcomingDrawDetailedHeader(
    override val title: ComposeStringBuilder,
    override val date: Date,
    val totalTeams: Int
) : DrawDetailedHeaderData(title, date, DrawUIState.UPCOMING)
