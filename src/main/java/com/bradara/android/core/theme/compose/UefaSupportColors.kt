/*
 * Holds fifteen support colour slots, five numbered groups each with a base, an A and a B variant;
 * any slot a theme leaves out falls back to defaultColor.
 */
package com.bradara.android.core.theme.compose

import androidx.compose.ui.graphics.Color

/**
 * As a data class, palettes compare by value and can be varied with copy().
 */
data class UefaSupportColors(
    val support01: Color = defaultColor,
    val support01A: Color = defaultColor,
    val support01B: Color = defaultColor,
    val support02: Color = defaultColor,
    val support02A: Color = defaultColor,
    val support02B: Color = defaultColor,
    val support03: Color = defaultColor,
    val support03A: Color = defaultColor,
    val support03B: Color = defaultColor,
    val support04: Color = defaultColor,
    val support04A: Color = defaultColor,
    val support04B: Color = defaultColor,
    val support05: Color = defaultColor,
    val support05A: Color = defaultColor,
    val support05B: Color = defaultColor,
)
