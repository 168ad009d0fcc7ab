/*
 * Defines a scale of text sizes in sp, from 8 to 48.
 */
package com.bradara.android.core.theme.compose

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Data class, so copy() can override single sizes; navigationBar matches l at 20 sp but changes
 * independently.
 */
data class UefaFontSizes(
    val xl4: TextUnit = 48.sp,
    val xl3: TextUnit = 40.sp,
    val xl2: TextUnit = 32.sp,
    val xl: TextUnit = 24.sp,
    val l: TextUnit = 20.sp,
    val m: TextUnit = 16.sp,
    val s: TextUnit = 14.sp,
    val xs: TextUnit = 12.sp,
    val xs2: TextUnit = 10.sp,
    val xs3: TextUnit = 8.sp,
    val navigationBar: TextUnit = 20.sp,
)
