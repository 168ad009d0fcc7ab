package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

/**
 * Specs for UEFA elevation colors
 *
 * @param background [Color] The background color value
 * @param elevation01 [Color] The elevation01 color value
 * @param elevation02 [Color] The elevation02 color value
 * @param elevation03 [Color] The elevation03 color value
 */
data class UefaElevationColors(
    val background: Color,
    val elevation01: Color,
    val elevation02: Color,
    val elevation03: Color,
) {
    /** The first level above the background, where cards and sheets lie. */
    val surface get() = elevation01
}
