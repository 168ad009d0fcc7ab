/*
 * Provides two fixed toolbar heights, the big one double the normal.
 */
package com.bradara.android.core.component.ui.compose.toolbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ToolbarSize(val height: Dp) {
    NORMAL(44.dp),
    BIG(88.dp)
}
