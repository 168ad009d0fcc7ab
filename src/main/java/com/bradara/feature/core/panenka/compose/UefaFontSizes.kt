package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Specs for UEFA font sizes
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
) {
    /** Font sizes under the role names that screens use, each a step of the scale. */
    val body: TextUnit get() = m
    val teamName: TextUnit get() = m
    val title: TextUnit get() = l
    val small: TextUnit get() = s
    val tabLabel: TextUnit get() = s
    val minimum: TextUnit get() = xs2
    val minTextSize: TextUnit get() = xs2
}
