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
)
