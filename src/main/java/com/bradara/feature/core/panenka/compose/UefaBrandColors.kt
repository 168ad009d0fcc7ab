/*
 * Holds the 21 brand tokens: four numbered primaries, secondaries and tertiaries, three accents,
 * three alternate accents and three interaction colours. The role properties below are getters
 * computed on each read. A copy() that changes interaction therefore also changes link, action and
 * selectionStroke.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

data class UefaBrandColors(
    val primary01: Color,
    val primary02: Color,
    val primary03: Color,
    val primary04: Color,
    val secondary01: Color,
    val secondary02: Color,
    val secondary03: Color,
    val secondary04: Color,
    val tertiary01: Color,
    val tertiary02: Color,
    val tertiary03: Color,
    val tertiary04: Color,
    val accent01: Color,
    val accent02: Color,
    val accent03: Color,
    val accentAlt01: Color,
    val accentAlt02: Color,
    val accentAlt03: Color,
    val interaction: Color,
    val interactionCompl: Color,
    val interactionHighContrast: Color,
) {
    /**
     * The colours above by the roles the screens name them with.
     */
    val primary: Color get() = primary01
    val secondary: Color get() = secondary01
    val accent: Color get() = accent01
    val highlight: Color get() = accent02
    val link: Color get() = interaction
    val action: Color get() = interaction
    /**
     * inactive is the third secondary, secondary03, not secondary01 as secondary is.
     */
    val inactive: Color get() = secondary03
    /**
     * onHighlight and onBrand both return interactionCompl, so they always agree.
     */
    val onHighlight: Color get() = interactionCompl
    val selectionStroke: Color get() = interaction

    /**
     * What is drawn on the brand colours: the complement of the interaction colour.
     */
    val onBrand: Color get() = interactionCompl
}
