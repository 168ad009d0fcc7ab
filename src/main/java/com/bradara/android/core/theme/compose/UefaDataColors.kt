/*
 * Holds four numbered data colours. Each defaults to defaultColor, so any left unset show red.
 */
package com.bradara.android.core.theme.compose

import androidx.compose.ui.graphics.Color

data class UefaDataColors(
    val data01: Color = defaultColor,
    val data02: Color = defaultColor,
    val data03: Color = defaultColor,
    val data04: Color = defaultColor,
)
