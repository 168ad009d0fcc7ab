/*
 * Defines the shared type scale as a data class of TextStyles, each built from size, line height
 * and weight only. No font family or colour is set here, so callers add colour with copy, as the
 * showcase does. Line height runs 3 to 7 sp above the size, from 9/12 to 32/38. Any field can be
 * overridden when a theme builds its own Typography.
 */
package com.bradara.gaminghub.ui.shared.theme.core

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Sets only these three fields, and every other TextStyle field stays unspecified until merged
 * where it is used. For example, SR is 14sp on a 20sp line at normal weight.
 */
private fun style(size: TextUnit, lineHeight: TextUnit, weight: FontWeight) =
    TextStyle(fontSize = size, lineHeight = lineHeight, fontWeight = weight)

/**
 * Text styles named by size then weight: XS3 < XS2 < XS < S < M < L < XL < XL2 < XL3 < XL4, and R
 * (regular), M (medium), B (bold); P is the paragraph size. The header and splash styles are the
 * titles of those places.
 */
data class Typography(
    val XS3: TextStyle = style(9.sp, 12.sp, FontWeight.Medium),
    val XS2: TextStyle = style(10.sp, 14.sp, FontWeight.Medium),
    val XSR: TextStyle = style(12.sp, 16.sp, FontWeight.Normal),
    val XSM: TextStyle = style(12.sp, 16.sp, FontWeight.Medium),
    val XSB: TextStyle = style(12.sp, 16.sp, FontWeight.Bold),
    val SR: TextStyle = style(14.sp, 20.sp, FontWeight.Normal),
    val SM: TextStyle = style(14.sp, 20.sp, FontWeight.Medium),
    val SB: TextStyle = style(14.sp, 20.sp, FontWeight.Bold),
    val PB: TextStyle = style(15.sp, 22.sp, FontWeight.Bold),
    val MR: TextStyle = style(16.sp, 22.sp, FontWeight.Normal),
    val MM: TextStyle = style(16.sp, 22.sp, FontWeight.Medium),
    val MB: TextStyle = style(16.sp, 22.sp, FontWeight.Bold),
    val LR: TextStyle = style(18.sp, 24.sp, FontWeight.Normal),
    val LM: TextStyle = style(18.sp, 24.sp, FontWeight.Medium),
    val LB: TextStyle = style(18.sp, 24.sp, FontWeight.Bold),
    val XLR: TextStyle = style(20.sp, 26.sp, FontWeight.Normal),
    val XLM: TextStyle = style(20.sp, 26.sp, FontWeight.Medium),
    val XLB: TextStyle = style(20.sp, 26.sp, FontWeight.Bold),
    val XL2B: TextStyle = style(24.sp, 30.sp, FontWeight.Bold),
    val XL3R: TextStyle = style(28.sp, 34.sp, FontWeight.Normal),
    val XL3B: TextStyle = style(28.sp, 34.sp, FontWeight.Bold),
    val XL4B: TextStyle = style(32.sp, 38.sp, FontWeight.Bold),
    val headerTitle: TextStyle = style(18.sp, 24.sp, FontWeight.Bold),
    val headerTitleExpanded: TextStyle = style(28.sp, 34.sp, FontWeight.Bold),
    val splashTitle: TextStyle = style(28.sp, 34.sp, FontWeight.Bold),
    val splashTitleUppercase: Boolean = true
)
