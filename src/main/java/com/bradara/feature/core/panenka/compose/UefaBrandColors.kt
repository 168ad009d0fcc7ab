package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

/**
 * createUefaColors fills every field from the colour resource of the same name, for example
 * primary01 from "<identifier>_primary01".
 */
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
    /** The brand colours under the role names that screens use. */
    val primary get() = primary01
    val secondary get() = secondary01
    val accent get() = accent01
    val background get() = primary01
    val container get() = primary02
    val content get() = interactionCompl
    val onBrand get() = interactionCompl
    val highlight get() = interaction
    val action get() = interaction
    val link get() = interaction
    val onHighlight get() = interactionCompl
    val inactive get() = secondary03
}
