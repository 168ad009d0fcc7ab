package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

/**
 * Specs for UEFA neutral colors
 *
 * @param text01 [Color] The text01 color value
 * @param text02 [Color] The text02 color value
 * @param text03 [Color] The text03 color value
 * @param text04 [Color] The text04 color value
 * @param text05 [Color] The text05 color value
 * @param ui01 [Color] The ui01 color value
 * @param ui02 [Color] The ui02 color value
 * @param ui03 [Color] The ui03 color value
 * @param ui04 [Color] The ui04 color value
 * @param ui05 [Color] The ui05 color value
 * @param ui06 [Color] The ui06 color value
 */
data class UefaNeutralColors(
    val text01: Color,
    val text02: Color,
    val text03: Color,
    val text04: Color,
    val text05: Color,

    val ui01: Color,
    val ui02: Color,
    val ui03: Color,
    val ui04: Color,
    val ui05: Color,
    val ui06: Color,
) {
    /**
     * The main text colour, by the role the screens name it with.
     */
    val primary: Color get() = text01

    /**
     * The same colours under the longer names some views use, and the text of tooltips, which
     * stand on the darkest neutral.
     */
    val neutralText01: Color get() = text01
    val neutralText02: Color get() = text02
    val neutralText03: Color get() = text03
    val neutralUi01: Color get() = ui01
    val neutralUi03: Color get() = ui03
    val neutralUi04: Color get() = ui04
    val neutralUi05: Color get() = ui05
    val tooltipText: Color get() = text05
    val tooltipBackground: Color get() = text01
    val text: Color get() = text01
    val medium: Color get() = text03
    val background: Color get() = ui01
    val component: Color get() = ui02
    val primary01: Color get() = text01
    val primary02: Color get() = text02
    val muted: Color get() = text03
    val secondary: Color get() = text02
    val inverse: Color get() = text05
    val dark: Color get() = text01
    val neutralDisabled: Color get() = text04
}
