/*
 * Five support colours, each with A and B variants, and none has a default, so every one must be
 * passed in. The getters give role names to three of the plain colours: indicator, success and
 * warning read the first, second and third.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

data class UefaSupportColors(
    val support01  : Color,
    val support01A : Color,
    val support01B : Color,
    val support02  : Color,
    val support02A : Color,
    val support02B : Color,
    val support03  : Color,
    val support03A : Color,
    val support03B : Color,
    val support04  : Color,
    val support04A : Color,
    val support04B : Color,
    val support05  : Color,
    val support05A : Color,
    val support05B : Color,
) {
    /**
     * The colour of status indicators (a live or active mark).
     */
    val indicator: Color get() = support01
    val success: Color get() = support02
    val warning: Color get() = support03
}
