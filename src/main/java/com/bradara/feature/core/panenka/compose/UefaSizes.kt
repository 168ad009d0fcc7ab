package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.Dp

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

    val spacingSmall: Dp get() = spacing.small
    val spacingMedium: Dp get() = spacing.medium
    val spacingLarge: Dp get() = spacing.large
}

/**
 * Corner radii by role.
 */
data class UefaCornerRoleSizes(
    val small: Dp,
    val medium: Dp,
    val large: Dp,
    val card: Dp,
    val base: Dp,
    val menu: Dp,
)
