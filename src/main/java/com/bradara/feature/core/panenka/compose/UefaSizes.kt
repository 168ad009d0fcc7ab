package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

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
    /**
     * The corner radii by the roles the screens name them with, under each of the names they use.
     */
    val cornerRadius: UefaCornerRoleSizes
        get() = UefaCornerRoleSizes(
            small = roundCorners.xs,
            medium = roundCorners.s,
            large = roundCorners.l,
            card = roundCorners.s,
            base = roundCorners.s,
            menu = roundCorners.m,
        )
    val radius: UefaCornerRoleSizes get() = cornerRadius
    val corners: UefaCornerRoleSizes get() = cornerRadius
    val corner: UefaCornerRoleSizes get() = cornerRadius

    /**
     * The line heights under the other name some screens use for them.
     */
    val lineHeights: UefaLineHeightSizes get() = lineHeight
    val text: UefaTextRoleSizes
        get() = UefaTextRoleSizes(lineHeight = lineHeight.m_130, tabLabel = font.s)

    val spacingSmall: Dp get() = spacing.small
    val spacingMedium: Dp get() = spacing.medium
    val spacingLarge: Dp get() = spacing.large
}

/**
 * Corner radii by role.
 */
/**
 * Text sizes by role: the line height of running text and the size of tab labels.
 */
data class UefaTextRoleSizes(
    val lineHeight: TextUnit,
    val tabLabel: TextUnit,
)

data class UefaCornerRoleSizes(
    val small: Dp,
    val medium: Dp,
    val large: Dp,
    val card: Dp,
    val base: Dp,
    val menu: Dp,
) {
    /**
     * The plain corner radius, that of most rounded boxes.
     */
    val radius: Dp get() = base
}
