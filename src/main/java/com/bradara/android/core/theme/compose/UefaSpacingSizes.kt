package com.bradara.android.core.theme.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defines a scale of spacing sizes used for padding, margins, and gaps.
 *
 * @property xs3 Extra small spacing (2.dp).
 * @property xs2 Extra small spacing (4.dp).
 * @property xs Extra small spacing (8.dp).
 * @property s Small spacing (12.dp).
 * @property m Medium spacing (16.dp).
 * @property l Large spacing (24.dp).
 * @property xl Extra large spacing (32.dp).
 * @property xl2 Extra large spacing (48.dp).
 * @property xl3 Extra large spacing (72.dp).
 */
data class UefaSpacingSizes(
    val xs3: Dp = 2.dp,
    val xs2: Dp = 4.dp,
    val xs: Dp = 8.dp,
    val s: Dp = 12.dp,
    val m: Dp = 16.dp,
    val l: Dp = 24.dp,
    val xl: Dp = 32.dp,
    val xl2: Dp = 48.dp,
    val xl3: Dp = 72.dp,
)
