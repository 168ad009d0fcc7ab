/*
 * Header data for a draw in progress, fixed to the LIVE state, adding the reduced-coverage flag
 * and the number of teams still to draw.
 */
package com.bradara.feature.draw.ui.header

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.draw.ui.DrawUIState
import java.util.Date

data class LiveDrawDetailedHeader(
    override val title: ComposeStringBuilder,
    override val date: Date,
    val isReducedCoverage: Boolean,
    val teamsLeftToDraw: Int
) : DrawDetailedHeaderData(title, date, DrawUIState.LIVE)
