/*
 * Puts a theme, its resources and params into Compose composition locals so nested content can
 * read them, and adds helpers for content alpha, fonts and colors. The config-based ThemeProvider
 * picks the resources and params to use, reusing those of an enclosing provider when the config's
 * are empty. It then calls the explicit overload, which sets every local in one
 * CompositionLocalProvider.
 */
package com.bradara.gaminghub.ui.shared.theme.core.provider

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

import com.bradara.gaminghub.ui.shared.theme.core.Colors
import com.bradara.gaminghub.ui.shared.theme.core.Drawables
import com.bradara.gaminghub.ui.shared.theme.core.Params
import com.bradara.gaminghub.ui.shared.theme.core.Resources
import com.bradara.gaminghub.ui.shared.theme.core.Strings
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

internal val LocalTheme = compositionLocalOf { com.bradara.gaminghub.ui.shared.theme.core.Theme() }

/**
 * Provides [Resources] for requesting i18n strings or localised drawables.
 */
val LocalResources = compositionLocalOf { Resources() }
val LocalParams = compositionLocalOf<Params> { Params.Empty }
private val LocalAlpha = compositionLocalOf { 1.0f }

@Composable
fun ThemeProvider(
    themeConfig: ThemeConfig,
    content: @Composable () -> Unit,
) {
    val theme = themeConfig.theme
    val themeResources = themeConfig.resources
    // Falls back only when both strings and drawables are Empty; if either is set, the config's
    // resources replace the outer ones entirely, so a config with strings but Empty drawables
    // drops the outer drawables.
    val resources = if (themeResources.strings is Strings.Empty
        && themeResources.drawables is Drawables.Empty
    ) {
        LocalResources.current
    } else {
        themeResources
    }
    val configParams = themeConfig.params
    // Params.Empty means "inherit", so an outer provider's params survive a config that leaves
    // them empty.
    val params = if (configParams is Params.Empty) LocalParams.current else configParams

    ThemeProvider(theme, resources, params, content = content)
}

/**
 * Provides the [Theme] for the users of this library.
 */
@Composable
fun ThemeProvider(
    theme: com.bradara.gaminghub.ui.shared.theme.core.Theme,
    resources: Resources = LocalResources.current,
    params: Params = LocalParams.current,
    alpha: Float = LocalAlpha.current,
    content: @Composable () -> Unit,
) {
    // Content color follows the theme's neutral text01. LocalAlpha is private and never provided
    // here, so the default alpha resolves to 1.0f.
    CompositionLocalProvider(
        LocalTheme provides theme,
        LocalResources provides resources,
        LocalParams provides params,
        LocalContentColor provides theme.colors.neutral.text01,
        LocalContentAlpha provides alpha,
        content = content,
    )
}

/**
 * Provides an alpha value to the underlying compose hierarchy.
 */
@Composable
fun ProvideAlpha(
    alpha: Float = 1.0f,
    component: @Composable () -> Unit,
) {
    // Only content alpha changes; theme, resources and params stay as the enclosing provider set
    // them.
    CompositionLocalProvider(
        LocalContentAlpha provides alpha,
    ) {
        component()
    }
}

/**
 * Returns the theme colors when the dark theme is active, otherwise the inverse colors.
 */
@Composable
fun darkColorScheme(): Colors = Theme.run { if (isDark) colors else colorsInverse }

@Composable
fun TextStyle.themed(useThemeFont: Boolean = true): TextStyle {
    // With useThemeFont false, the original fontFamily is kept, but a copy is still returned.
    return copy(fontFamily = if (useThemeFont) Theme.font else fontFamily)
}

@Composable
fun inverseColor(inverse: Boolean = true): Color = Theme.run {
    val neutral = colors.neutral
    // text04 is used only when inverse is requested on a light theme; inverse on a dark theme
    // still gives text01.
    return@run if (inverse && !isDark) neutral.text04 else neutral.text01
}
