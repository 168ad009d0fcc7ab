package com.bradara.feature.core.panenka.compose

/**
 * Bundles all size scales; each one defaults to its own class defaults.
 */
data class UefaSizes(
    val spacing      : UefaSpacingSizes      = UefaSpacingSizes(),
    val font         : UefaFontSizes         = UefaFontSizes(),
    val lineHeight   : UefaLineHeightSizes   = UefaLineHeightSizes(),
    val components   : UefaComponentSizes    = UefaComponentSizes(),
    val roundCorners : UefaRoundCornersSizes = UefaRoundCornersSizes(),
) {
    /** The scales under the other names that screens use. */
    val radius get() = roundCorners
    val cornerRadius get() = roundCorners
    val cornerRadii get() = roundCorners
    val corners get() = roundCorners
    val corner get() = roundCorners
    val shape get() = roundCorners
    val buttons get() = roundCorners
    val dimens get() = spacing
    val dimensions get() = this
    val fontSizes get() = font
    val fontSize get() = font
    val padding get() = spacing
    val spacings get() = spacing
    val space get() = spacing
    val margin get() = spacing
    val margins get() = spacing
    val regular get() = spacing
    val standings get() = spacing
    val spacingXs get() = spacing.xs
    val spacingS get() = spacing.s
    val spacingSm get() = spacing.s
    val spacingSmall get() = spacing.s
    val spacingM get() = spacing.m
    val spacingMedium get() = spacing.m
    val spacingL get() = spacing.l
    val horizontalPadding get() = spacing.m
    val verticalPadding get() = spacing.s
    val toolbarSpacing get() = spacing.m
    val buttonIconSpacing get() = spacing.xs
    val chipPaddingHorizontal get() = spacing.s
    val chipPaddingVertical get() = spacing.xs2
    val cardCorner get() = roundCorners.card
    val tabCorner get() = roundCorners.small
}
