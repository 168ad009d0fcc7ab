package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Specs for UEFA component sizes
 */
data class UefaComponentSizes(
    val buttonHeight: Dp = 48.dp,
    val appBarHeight: Dp = 84.dp,
)
