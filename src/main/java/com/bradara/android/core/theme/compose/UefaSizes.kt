package com.bradara.android.core.theme.compose

/**
 * Represents a collection of design token sizes for use in Jetpack Compose.
 *
 * This class holds various size definitions, such as spacing, font sizes, line heights and
 * component dimensions.
 *
 * @property spacing Dimensions for padding and spacing between UI elements.
 * @property font Font sizes.
 * @property lineHeight Text line heights.
 * @property components Dimensions for specific UI components.
 */
class UefaSizes(
    val spacing: UefaSpacingSizes = UefaSpacingSizes(),
    val font: UefaFontSizes = UefaFontSizes(),
    val lineHeight: UefaLineHeightSizes = UefaLineHeightSizes(),
    val components: UefaComponentSizes = UefaComponentSizes(),
) {
    /** The medium spacing step under the name that screens use. */
    val spacingM get() = spacing.m
}
