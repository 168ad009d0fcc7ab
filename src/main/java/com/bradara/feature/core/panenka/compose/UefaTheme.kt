/*
 * Reads the theme of the nearest UefaTheme provider in the composition, so each getter can be
 * called only from composable code, and outside any provider it gives the default theme.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Composable

object UefaTheme {
    val colors: UefaColors
        @Composable get() = LocalTheme.current.colors

    val images: UefaImages
        @Composable get() = LocalTheme.current.images

    val sizes: UefaSizes
        @Composable get() = LocalTheme.current.sizes

    val typography: UefaTypography
        @Composable get() = LocalTheme.current.typography

    /**
     * The sizes under the other name some screens use for them.
     */
    val dimensions: UefaSizes
        @Composable get() = LocalTheme.current.sizes

    val spacing: UefaSpacingSizes
        @Composable get() = LocalTheme.current.sizes.spacing
}
