/*
 * Bundles colours, typography, sizes, images and raw assets into one theme value. The no-argument
 * constructor builds a placeholder theme entirely from default instances, with zero image and
 * Lottie ids.
 */
package com.bradara.feature.core.panenka.compose

data class Theme(
    val colors: UefaColors,
    val typography: UefaTypography,
    val sizes: UefaSizes,
    val images: UefaImages,
    val raw: UefaRaw,
) {
    constructor(): this(
        colors = UefaColors(),
        sizes = UefaSizes(),
        typography = UefaTypography(UefaSizes(), UefaColors()),
        images = UefaImages(PlaceHolders()),
        raw = UefaRaw(Lottie(0, 0))
    )
}
