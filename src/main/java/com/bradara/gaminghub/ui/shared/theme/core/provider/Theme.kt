/*
 * Exposes the current theme to composables by reading three composition locals: LocalTheme for
 * colors, sizes, shapes, shadows, typography and font, LocalResources for strings and drawables,
 * and LocalParams for params. Every getter must run inside composition and returns whatever the
 * nearest enclosing provider has set for that local.
 */
package com.bradara.gaminghub.ui.shared.theme.core.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.font.FontFamily

import com.bradara.gaminghub.ui.shared.theme.core.Colors
import com.bradara.gaminghub.ui.shared.theme.core.Drawables
import com.bradara.gaminghub.ui.shared.theme.core.Params
import com.bradara.gaminghub.ui.shared.theme.core.Shadows
import com.bradara.gaminghub.ui.shared.theme.core.Shapes
import com.bradara.gaminghub.ui.shared.theme.core.Sizes
import com.bradara.gaminghub.ui.shared.theme.core.Strings
import com.bradara.gaminghub.ui.shared.theme.core.Typography

@Suppress("unused")
object Theme {
    val colors: Colors
        @Composable @ReadOnlyComposable get() = LocalTheme.current.colors

    val colorsInverse: Colors
        @Composable @ReadOnlyComposable get() = LocalTheme.current.colorsInverse

    @Composable
    inline fun <reified T : Params> params(): T {
        // The cast to the reified T is checked at runtime, so asking for a Params subtype other
        // than the one provided throws ClassCastException.
        return LocalParams.current as T
    }

    val sizes: Sizes
        @Composable @ReadOnlyComposable get() = LocalTheme.current.sizes

    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = LocalTheme.current.shapes

    val shadows: Shadows
        @Composable @ReadOnlyComposable get() = LocalTheme.current.shadows

    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalTheme.current.typography

    val font: FontFamily
        @Composable @ReadOnlyComposable get() = LocalTheme.current.competitionFont

    val strings: Strings
        @Composable @ReadOnlyComposable get() = LocalResources.current.strings

    val drawables: Drawables
        @Composable @ReadOnlyComposable get() = LocalResources.current.drawables

    /**
     * Like params(), this casts to the caller's subtype, so T must match the Strings subtype
     * actually provided.
     */
    @Composable
    inline fun <reified T : Strings> strings(): T {
        return LocalResources.current.strings as T
    }

    @Composable
    inline fun <reified T : Drawables> drawables(): T {
        return LocalResources.current.drawables as T
    }

    val isDark: Boolean
        @Composable get() = LocalTheme.current.isDark()
}
