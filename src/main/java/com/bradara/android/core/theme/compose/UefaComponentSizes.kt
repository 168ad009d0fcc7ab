/*
 * Holds component sizes, which default to a 48 dp button height and an 84 dp app bar height.
 */
package com.bradara.android.core.theme.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class UefaComponentSizes(
    val buttonHeight: Dp = 48.dp,
    val appBarHeight: Dp = 84.dp,
)
