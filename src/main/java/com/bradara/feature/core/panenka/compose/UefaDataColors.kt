package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

/**
 * Specs for UEFA data colors
 *
 * @param data01 [Color] The data01 color value
 * @param data02 [Color] The data02 color value
 * @param data03 [Color] The data03 color value
 * @param data04 [Color] The data04 color value
 */
data class UefaDataColors(
    val data01: Color,
    val data02: Color,
    val data03: Color,
    val data04: Color,
) {
    /**
     * The first data colour under the longer name some views use.
     */
    val dataColor01: Color get() = data01
    val dataColor02: Color get() = data02
}
