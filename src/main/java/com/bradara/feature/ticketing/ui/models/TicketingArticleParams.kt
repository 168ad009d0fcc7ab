package com.bradara.feature.ticketing.ui.models

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Card size (dp), spacings and text style of an article carousel.
 */
data class TicketingArticleParams(
    val width: Int,
    val height: Int,
    val titleSpacing: Dp,
    val textPadding: Dp,
    val textStyle: TextStyle,
    val itemSpacing: Dp
)
