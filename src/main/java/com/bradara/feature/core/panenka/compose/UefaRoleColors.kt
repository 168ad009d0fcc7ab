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
    val cardFooter: Color,
    val emphasis: Color,
    val footer: Color,
    val highlighted: Color,
    val onImage: Color,
    val onMedia: Color,
    val onPrimary: Color,
    val text1: Color,
    val tint: Color,
    val highlight: Color,
    val label: Color,
    val main: Color,
    val onPollBar: Color,
    val result: Color,
    val score: Color,
    val tertiary: Color,
    val unselectedTab: Color,
    val upcoming: Color,
    val penaltyScore: Color,
    val divider: Color,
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
    val closeButtonBackground: Color,
    val closeButtonIcon: Color,
    val clubTitle: Color,
    val dark: Color,
    val favouriteTitle: Color,
    val mid: Color,
    val onAccent: Color,
    val overlay: Color,
    val separator: Color,
    val uncheckedControl: Color,
    val onSurface: Color,
    val outline: Color,
    val scored: Color,
    val subtle: Color,
    val timelineDot: Color,
    val onSurfaceVariant: Color,
    val message: Color,
    val headerLabel: Color,
    val neutral: Color,
    val border: Color,
    val buttonBackground: Color,
    val buttonIcon: Color,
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
    val base: Color,
    val cardFooter: Color,
    val edgeFade: Color,
    val footer: Color,
    val mediaPlaceholder: Color,
    val track: Color,
    val logoContainer: Color,
    val badge: Color,
    val dimmedScore: Color,
    val neutral: Color,
    val section: Color,
    val timelineSpace: Color,
    val listBackground: Color,
    val surfaceContainer: Color,
    val page: Color,
    val tile: Color,
    val backgroundColorPrimary: Color,
    val button: Color,
    val header: Color,
)

@Immutable
data class UefaSurfaceRoleColors(
    val primary: Color,
    val secondary: Color,
    val card: Color,
    val chip: Color,
    val background: Color,
    val button: Color,
    val content: Color,
    val scoreBackground: Color,
    val cardBackground: Color,
    val cardShadow: Color,
    val dropdown: Color,
    val highlight: Color,
    val onPrimary: Color,
    val penaltyScore: Color,
    val selected: Color,
    val inverse: Color,
    val sheetBackground: Color,
)

@Immutable
data class UefaAccentRoleColors(
    val primary: Color,
    val link: Color,
    val highlight: Color,
    val checked: Color,
    val checkmark: Color,
    val chipSelected: Color,
    val fill: Color,
    val onChipSelected: Color,
    val onFill: Color,
    val onPrimary: Color,
    val outline: Color,
    val secondary: Color,
    val text: Color,
    val buttonBackground: Color,
    val buttonText: Color,
    val checkBackground: Color,
    val checkIcon: Color,
    val first: Color,
    val second: Color,
    val third: Color,
    val fourth: Color,
    val live: Color,
)

@Immutable
data class UefaPaletteRoleColors(
    val accent: Color,
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val divider: Color,
    val onAccent: Color,
    val chartBackground: Color,
    val closeButtonBackground: Color,
    val closeButtonIcon: Color,
    val gray80: Color,
    val line: Color,
    val outlineColor: Color,
    val teamTitle: Color,
    val badgeBackground: Color,
    val pollBar: Color,
    val selectorBackground: Color,
    val text: Color,
    val actionText: Color,
    val toolbarBackground: Color,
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
    val primary: Color,
)

@Immutable
data class UefaStatusRoleColors(
    val live: Color,
    val highlight: Color,
    val success: Color,
    val liveRed: Color,
    val positive: Color,
    val negative: Color,
    /** The form guide marks of a won and a lost match. */
    val win: Color,
    val loss: Color,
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
    val background: Color,
    val chipUnselected: Color,
    val onBackground: Color,
    val white: Color,
    /** The form guide mark of a drawn match. */
    val draw: Color,
    val textPrimary: Color,
    val textHint: Color,
    val inputBackground: Color,
    val handle: Color,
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
    val accent: Color,
    val selectedBackground: Color,
    val selectedBorder: Color,
    val border: Color,
)

/**
 * Colours of the actions offered on a card, such as picking a favourite team.
 */
@Immutable
data class UefaActionRoleColors(
    val pickTeamTitle: Color,
)

/**
 * Colours of a filled button: its fill and what is drawn on it.
 */
@Immutable
data class UefaButtonRoleColors(
    val background: Color,
    val content: Color,
)

/**
 * Colours of the feedback a tap gives.
 */
@Immutable
data class UefaInteractionRoleColors(
    val ripple: Color,
)

/**
 * Translucent layers laid over images and video, from the strongest (primary) to the lightest.
 */
@Immutable
data class UefaOverlayRoleColors(
    val primary: Color,
    val tertiary: Color,
    val tint: Color,
)

/**
 * Foreground colours: the main and second one, icons and the dots of a pager.
 */
@Immutable
data class UefaForegroundRoleColors(
    val primary: Color,
    val secondary: Color,
    val icon: Color,
    val dotDefault: Color,
    val dotSelected: Color,
)

/**
 * Colours of images: the fill behind a picture while it loads or where it leaves space.
 */
@Immutable
data class UefaImageRoleColors(
    val background: Color,
)

/**
 * The colour of what marks a live match.
 */
@Immutable
data class UefaLiveRoleColors(
    val text: Color,
)

/**
 * The colours of the two sides of a score.
 */
@Immutable
data class UefaScoreRoleColors(
    val home: Color,
    val away: Color,
)

/**
 * The colour of a scored penalty in a shoot-out.
 */
@Immutable
data class UefaPenaltyRoleColors(
    val scored: Color,
)

@Immutable
data class UefaLegendRoleColors(
    val qualified: Color,
)

@Immutable
data class UefaHeaderRoleColors(
    val title: Color,
)

/**
 * A search bar: the bar behind it and the field the text is typed in.
 */
@Immutable
data class UefaSearchRoleColors(
    val background: Color,
    val field: Color,
)

@Immutable
data class UefaInputRoleColors(
    val text: Color,
    val cursor: Color,
)
