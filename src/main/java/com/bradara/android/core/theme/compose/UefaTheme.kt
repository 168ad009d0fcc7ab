/*
 * Gives composables read access to the colours, sizes and typography that the nearest UefaTheme
 * call supplied through composition locals. Outside any such call, they get the defaults those
 * locals were created with.
 */
package com.bradara.android.core.theme.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object UefaTheme {

    /**
     * Each getter reads the current composition, so the value depends on where in the tree it is
     * read, not on anything stored here.
     */
    val colors: UefaColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val sizes: UefaSizes
        @Composable
        @ReadOnlyComposable
        get() = LocalSizes.current

    val typography: UefaTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    /** The spacing scale and the sizes under the other names that screens use. */
    val spacing: UefaSpacingSizes
        @Composable
        @ReadOnlyComposable
        get() = LocalSizes.current.spacing

    val spaces: UefaSpacingSizes
        @Composable
        @ReadOnlyComposable
        get() = LocalSizes.current.spacing

    val dimensions: UefaSizes
        @Composable
        @ReadOnlyComposable
        get() = LocalSizes.current
}
