package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/*
 * The colours of the theme under the names of their roles, as the screens ask for them
 * (UefaTheme.colors.text.primary and the like). Each role reads one of the design colours of
 * [UefaColors]; see there which one.
 */

@Immutable
data class UefaTextRoleColors(
    val primary: Color,
    val secondary: Color,
    val title: Color,
    val accent: Color,
    val onChip: Color,
)

@Immutable
data class UefaContentRoleColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val icon: Color,
    val divider: Color,
    val text: Color,
    val title: Color,
    val indicator: Color,
    val highlight: Color,
    val disabled: Color,
    val accent: Color,
    val inverse: Color,
    val emphasis: Color,
)

@Immutable
data class UefaBackgroundRoleColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val card: Color,
    val surface: Color,
    val screen: Color,
    val selected: Color,
    val accent: Color,
    val regular: Color,
    val highlighted: Color,
    val content: Color,
    val quaternary: Color,
)

@Immutable
data class UefaSurfaceRoleColors(
    val primary: Color,
    val secondary: Color,
    val card: Color,
    val chip: Color,
)

@Immutable
data class UefaAccentRoleColors(
    val primary: Color,
    val link: Color,
    val highlight: Color,
)

@Immutable
data class UefaPaletteRoleColors(
    val accent: Color,
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val divider: Color,
    val onAccent: Color,
)

/**
 * A role with a main and a second colour (foreground, icon, chart).
 */
@Immutable
data class UefaPairRoleColors(
    val primary: Color,
    val secondary: Color,
)

@Immutable
data class UefaCardRoleColors(
    val background: Color,
)

@Immutable
data class UefaStatusRoleColors(
    val live: Color,
)

/**
 * Text colours of the calls to action.
 */
@Immutable
data class UefaPanTextRoleColors(
    val cta: Color,
)

/**
 * Colours of borders and dividing lines.
 */
@Immutable
data class UefaBorderRoleColors(
    val dashed: Color,
    val divider: Color,
)

/**
 * The neutral (grey scale) colours by role.
 */
@Immutable
data class UefaNeutralRoleColors(
    val primary: Color,
    val secondary: Color,
    val textSecondary: Color,
    val icon: Color,
    val outline: Color,
    val surface: Color,
)

/**
 * The base colours of a screen: its background and text, highlighted parts and controls drawn
 * over media.
 */
@Immutable
data class UefaBaseRoleColors(
    val background: Color,
    val text: Color,
    val textPrimary: Color,
    val highlight: Color,
    val onHighlight: Color,
    val controlBackground: Color,
)
