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
    /**
     * The first raised level, by the role the screens name it with.
     */
    val surface: Color get() = elevation01
    val surfaceColor: Color get() = elevation01
    val color: Color get() = elevation01
}
