package com.bradara.android.core.theme.compose

import androidx.compose.ui.graphics.Color

/**
 * Colors representing neutral tones for text and UI components.
 *
 * Every color not given falls back to [defaultColor].
 *
 * @property text01 First text color.
 * @property text02 Second text color.
 * @property text03 Third text color.
 * @property text04 Fourth text color.
 * @property text05 Fifth text color.
 * @property ui01 First UI color.
 * @property ui02 Second UI color.
 * @property ui03 Third UI color.
 * @property ui04 Fourth UI color.
 * @property ui05 Fifth UI color.
 * @property ui06 Sixth UI color.
 */
data class UefaNeutralColors(
    val text01: Color = defaultColor,
    val text02: Color = defaultColor,
    val text03: Color = defaultColor,
    val text04: Color = defaultColor,
    val text05: Color = defaultColor,
    val ui01: Color = defaultColor,
    val ui02: Color = defaultColor,
    val ui03: Color = defaultColor,
    val ui04: Color = defaultColor,
    val ui05: Color = defaultColor,
    val ui06: Color = defaultColor,
)
