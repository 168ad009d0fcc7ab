package com.bradara.gaminghub.ui.shared.theme.core

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shadow elevations of the three surface levels.
 */
data class Shadows(
    val elevation01: Dp = 2.dp,
    val elevation02: Dp = 4.dp,
    val elevation03: Dp = 8.dp
)
