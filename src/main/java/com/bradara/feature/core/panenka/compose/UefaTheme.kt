package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Composable

/**
 * Each getter reads LocalTheme, so it works only during composition.
 */
object UefaTheme {
    val colors: UefaColors
        @Composable get() = LocalTheme.current.colors

    val images: UefaImages
        @Composable get() = LocalTheme.current.images

    val sizes: UefaSizes
        @Composable get() = LocalTheme.current.sizes

    val typography: UefaTypography
        @Composable get() = LocalTheme.current.typography

    /** The sizes under the other names that screens use. */
    val dimensions: UefaSizes
        @Composable get() = sizes

    val dimens: UefaSizes
        @Composable get() = sizes
}
