/*
 * Holds the theme's text sizes in sp, a scale from xl4 at 48 down to xs3 at 8, plus a navigation
 * bar size; the role getters read from that scale.
 */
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
    /**
     * The size of running text.
     */
    val body: TextUnit get() = m
    val small: TextUnit get() = s
    /**
     * Reads s as small does, so a custom s resizes both.
     */
    val teamName: TextUnit get() = s
    val minimum: TextUnit get() = xs3
}
