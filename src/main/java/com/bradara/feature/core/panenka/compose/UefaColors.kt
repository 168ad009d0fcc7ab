/*
 * Groups the theme's colour tokens into six families (brand, data, neutrals, elevation, support,
 * component). It exposes them again under the many role names that screens read. Every role
 * property is a getter that builds its holder or returns a family value on each read. Nothing is
 * cached, and a copy() with a changed family shows up in all roles at once. Many roles end on the
 * same token; neutrals.text01 alone backs well over a dozen of them, so changing one token
 * recolours every role mapped to it.
 */
package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Every getter depends only on the six constructor properties, so role colours can change only
 * when a new instance with different families is supplied.
 */
@Stable
data class UefaColors(
    val brand: UefaBrandColors,
    val data: UefaDataColors,
    val neutrals: UefaNeutralColors,
    val elevation: UefaElevationColors,
    val support: UefaSupportColors,
    val component: UefaComponentColors,
) {

    /**
     * Fills every slot of every family with the same defaultColor. Any role read from such an
     * instance is that one colour, except overlay and surface.cardShadow, which replace its alpha.
     * Theme() builds its placeholder colours this way.
     */
    constructor() : this(
        brand = UefaBrandColors(
            primary01 = defaultColor,
            primary02 = defaultColor,
            primary03 = defaultColor,
            primary04 = defaultColor,
            secondary01 = defaultColor,
            secondary02 = defaultColor,
            secondary03 = defaultColor,
            secondary04 = defaultColor,
            tertiary01 = defaultColor,
            tertiary02 = defaultColor,
            tertiary03 = defaultColor,
            tertiary04 = defaultColor,
            accent01 = defaultColor,
            accent02 = defaultColor,
            accent03 = defaultColor,
            accentAlt01 = defaultColor,
            accentAlt02 = defaultColor,
            accentAlt03 = defaultColor,
            interaction = defaultColor,
            interactionCompl = defaultColor,
            interactionHighContrast = defaultColor
        ),
        data = UefaDataColors(
            data01 = defaultColor,
            data02 = defaultColor,
            data03 = defaultColor,
            data04 = defaultColor
        ),
        neutrals = UefaNeutralColors(
            text01 = defaultColor,
            text02 = defaultColor,
            text03 = defaultColor,
            text04 = defaultColor,
            text05 = defaultColor,
            ui01 = defaultColor,
            ui02 = defaultColor,
            ui03 = defaultColor,
            ui04 = defaultColor,
            ui05 = defaultColor,
            ui06 = defaultColor
        ),
        elevation = UefaElevationColors(
            background = defaultColor,
            elevation01 = defaultColor,
            elevation02 = defaultColor,
            elevation03 = defaultColor
        ),
        support = UefaSupportColors(
            support01 = defaultColor,
            support01A = defaultColor,
            support01B = defaultColor,
            support02 = defaultColor,
            support02A = defaultColor,
            support02B = defaultColor,
            support03 = defaultColor,
            support03A = defaultColor,
            support03B = defaultColor,
            support04 = defaultColor,
            support04A = defaultColor,
            support04B = defaultColor,
            support05 = defaultColor,
            support05A = defaultColor,
            support05B = defaultColor
        ),
        component = UefaComponentColors(
            navigationBar = defaultColor,
            bottomNavigationBg = defaultColor
        )
    )

    // The colours above by the roles the screens name them with.

    val text: UefaTextRoleColors
        get() = UefaTextRoleColors(
            primary = neutrals.text01,
            secondary = neutrals.text02,
            title = neutrals.text01,
            accent = brand.accent01,
            onChip = neutrals.text01,
            cardFooter = neutrals.text02,
            emphasis = brand.interaction,
            footer = neutrals.text02,
            highlighted = brand.accent01,
            onImage = neutrals.text05,
            onMedia = neutrals.text05,
            onPrimary = neutrals.text05,
            text1 = neutrals.text01,
            tint = neutrals.text01,
            highlight = brand.accent01,
            label = neutrals.text02,
            main = neutrals.text01,
            onPollBar = neutrals.text05,
            result = neutrals.text01,
            score = neutrals.text01,
            tertiary = neutrals.text03,
            unselectedTab = neutrals.text02,
            upcoming = neutrals.text02,
            penaltyScore = neutrals.text02,
            divider = neutrals.ui03,
        )

    /**
     * Text and icon roles step through text01 to text04 by emphasis: primary, secondary, tertiary,
     * disabled. Separators, outlines and borders use ui03, controls and timeline dots ui04, and
     * content drawn over accents text05. Each read constructs a new holder.
     */
    val content: UefaContentRoleColors
        get() = UefaContentRoleColors(
            primary = neutrals.text01,
            secondary = neutrals.text02,
            tertiary = neutrals.text03,
            icon = neutrals.text01,
            divider = neutrals.ui03,
            text = neutrals.text01,
            title = neutrals.text01,
            indicator = brand.interaction,
            highlight = brand.accent01,
            disabled = neutrals.text04,
            accent = brand.accent01,
            inverse = neutrals.text05,
            emphasis = brand.interaction,
            closeButtonBackground = neutrals.ui02,
            closeButtonIcon = neutrals.text01,
            clubTitle = neutrals.text01,
            dark = neutrals.text01,
            favouriteTitle = neutrals.text01,
            mid = neutrals.text02,
            onAccent = neutrals.text05,
            overlay = neutrals.text05,
            separator = neutrals.ui03,
            uncheckedControl = neutrals.ui04,
            onSurface = neutrals.text01,
            outline = neutrals.ui03,
            scored = neutrals.text01,
            subtle = neutrals.text03,
            timelineDot = neutrals.ui04,
            onSurfaceVariant = neutrals.text02,
            message = neutrals.text02,
            headerLabel = neutrals.text02,
            neutral = neutrals.text01,
            border = neutrals.ui03,
            buttonBackground = neutrals.ui02,
            buttonIcon = neutrals.text01,
        )

    /**
     * Background roles follow the elevation ladder. Screen-level roles such as screen, base, page
     * and header use elevation.background; cards and sections use elevation01; footers and
     * cardFooter use elevation02. quaternary is the only read of elevation03 in this class. Fills
     * such as selected, tile and button use neutrals.ui02.
     */
    val background: UefaBackgroundRoleColors
        get() = UefaBackgroundRoleColors(
            primary = elevation.background,
            secondary = elevation.elevation01,
            tertiary = elevation.elevation02,
            card = elevation.elevation01,
            surface = elevation.elevation01,
            screen = elevation.background,
            selected = neutrals.ui02,
            accent = brand.accent01,
            regular = elevation.background,
            highlighted = elevation.elevation02,
            content = elevation.elevation01,
            quaternary = elevation.elevation03,
            base = elevation.background,
            cardFooter = elevation.elevation02,
            edgeFade = elevation.background,
            footer = elevation.elevation02,
            mediaPlaceholder = neutrals.ui02,
            track = neutrals.ui02,
            logoContainer = elevation.elevation02,
            badge = neutrals.ui02,
            dimmedScore = neutrals.ui02,
            neutral = neutrals.ui01,
            section = elevation.elevation01,
            timelineSpace = neutrals.ui03,
            listBackground = elevation.background,
            surfaceContainer = elevation.elevation02,
            page = elevation.background,
            tile = neutrals.ui02,
            backgroundColorPrimary = elevation.background,
            button = neutrals.ui02,
            header = elevation.background,
        )

    /**
     * copy(alpha = 0.1f) sets alpha rather than scaling it. A cardShadow from a text01 already at
     * 50% alpha ends at 10%, not 5%, and keeps text01's red, green and blue. content and inverse
     * are text01 placed in this group.
     */
    val surface: UefaSurfaceRoleColors
        get() = UefaSurfaceRoleColors(
            primary = elevation.elevation01,
            secondary = elevation.elevation02,
            card = elevation.elevation01,
            chip = neutrals.ui02,
            background = elevation.elevation01,
            button = neutrals.ui02,
            content = neutrals.text01,
            scoreBackground = elevation.elevation02,
            cardBackground = elevation.elevation01,
            cardShadow = neutrals.text01.copy(alpha = 0.1f),
            dropdown = elevation.elevation02,
            highlight = brand.accent02,
            onPrimary = neutrals.text05,
            penaltyScore = neutrals.ui02,
            selected = neutrals.ui02,
            inverse = neutrals.text01,
            sheetBackground = elevation.elevation01,
        )

    /**
     * The ranks first to fourth step through accent01, accent02, accent03 and accentAlt01. Checked
     * and selected states use brand.interaction with text05 on top. live reuses support01, as
     * status.live does.
     */
    val accent: UefaAccentRoleColors
        get() = UefaAccentRoleColors(
            primary = brand.accent01,
            link = brand.interaction,
            highlight = brand.accent02,
            checked = brand.interaction,
            checkmark = neutrals.text05,
            chipSelected = brand.interaction,
            fill = brand.accent01,
            onChipSelected = neutrals.text05,
            onFill = neutrals.text05,
            onPrimary = neutrals.text05,
            outline = brand.accent01,
            secondary = brand.accent02,
            text = brand.accent01,
            buttonBackground = brand.interaction,
            buttonText = neutrals.text05,
            checkBackground = brand.interaction,
            checkIcon = neutrals.text05,
            first = brand.accent01,
            second = brand.accent02,
            third = brand.accent03,
            fourth = brand.accentAlt01,
            live = support.support01,
        )

    /**
     * primary here is brand.interaction, while the top-level primary getter returns
     * brand.primary01. The two names give different colours unless those tokens are equal.
     */
    val palette: UefaPaletteRoleColors
        get() = UefaPaletteRoleColors(
            accent = brand.accent01,
            // The buttons' colour (PrimaryButton's fill under content.inverse, OutlinePrimaryButton's border and label).
            primary = brand.interaction,
            secondary = brand.secondary01,
            tertiary = brand.tertiary01,
            divider = neutrals.ui03,
            onAccent = neutrals.text05,
            chartBackground = neutrals.ui02,
            closeButtonBackground = neutrals.ui02,
            closeButtonIcon = neutrals.text01,
            gray80 = neutrals.text02,
            line = neutrals.ui03,
            outlineColor = neutrals.ui03,
            teamTitle = neutrals.text01,
            badgeBackground = neutrals.ui02,
            pollBar = brand.accent01,
            selectorBackground = neutrals.ui02,
            text = neutrals.text01,
            actionText = brand.interaction,
            toolbarBackground = elevation.background,
        )

    /**
     * Pager-style dots use ui03 when idle and brand.interaction when selected.
     */
    val foreground: UefaForegroundRoleColors
        get() = UefaForegroundRoleColors(
            primary = neutrals.text01,
            secondary = neutrals.text02,
            icon = neutrals.text01,
            dotDefault = neutrals.ui03,
            dotSelected = brand.interaction,
        )

    /**
     * Same pair as black: text01 then text02.
     */
    val icon: UefaPairRoleColors
        get() = UefaPairRoleColors(primary = neutrals.text01, secondary = neutrals.text02)

    /**
     * chart and bar return the same pair, data01 then data02. data03 and data04 are read by no
     * getter in this class.
     */
    val chart: UefaPairRoleColors
        get() = UefaPairRoleColors(primary = data.data01, secondary = data.data02)

    /**
     * A separate getter with chart's mapping, so editing one leaves the other unchanged.
     */
    val bar: UefaPairRoleColors
        get() = UefaPairRoleColors(primary = data.data01, secondary = data.data02)

    /**
     * Call-to-action text uses brand.interaction, as do links, buttons and the selected tab.
     */
    val panColorText: UefaPanTextRoleColors
        get() = UefaPanTextRoleColors(cta = brand.interaction)

    /**
     * Both fields resolve to elevation01; statistics returns this same grouping.
     */
    val card: UefaCardRoleColors
        get() = UefaCardRoleColors(background = elevation.elevation01, primary = elevation.elevation01)

    /**
     * Status roles reduce to two support tokens and one brand colour. live, liveRed, negative and
     * loss are support01; success, positive and win are support02. No getter in this class reads
     * the A and B support variants.
     */
    val status: UefaStatusRoleColors
        get() = UefaStatusRoleColors(
            live = support.support01,
            highlight = brand.accent01,
            success = support.support02,
            liveRed = support.support01,
            positive = support.support02,
            negative = support.support01,
            win = support.support02,
            loss = support.support01,
        )

    /**
     * Dashed and plain dividers both use ui03, like every divider role in this class.
     */
    val border: UefaBorderRoleColors
        get() = UefaBorderRoleColors(dashed = neutrals.ui03, divider = neutrals.ui03)

    /**
     * white is the only read of neutrals.ui06 in this class. draw uses text04, textHint text03 and
     * handle ui04.
     */
    val neutral: UefaNeutralRoleColors
        get() = UefaNeutralRoleColors(
            primary = neutrals.text01,
            secondary = neutrals.text02,
            textSecondary = neutrals.text02,
            icon = neutrals.text01,
            outline = neutrals.ui03,
            surface = neutrals.ui01,
            background = elevation.background,
            chipUnselected = neutrals.ui02,
            onBackground = neutrals.text01,
            white = neutrals.ui06,
            draw = neutrals.text04,
            textPrimary = neutrals.text01,
            textHint = neutrals.text03,
            inputBackground = neutrals.ui02,
            handle = neutrals.ui04,
        )

    /**
     * controlBackground and onHighlight both use text05. The selected state pairs a ui02 fill with
     * a brand.interaction border.
     */
    val base: UefaBaseRoleColors
        get() = UefaBaseRoleColors(
            background = elevation.background,
            text = neutrals.text01,
            textPrimary = neutrals.text01,
            highlight = brand.accent01,
            onHighlight = neutrals.text05,
            controlBackground = neutrals.text05,
            accent = brand.accent01,
            selectedBackground = neutrals.ui02,
            selectedBorder = brand.interaction,
            border = neutrals.ui03,
        )

    /**
     * Same token as base.selectedBackground and background.selected: neutrals.ui02.
     */
    val selectedBackground: Color
        get() = neutrals.ui02

    /**
     * text01, the colour drawn over that ui02 selection fill.
     */
    val onSelected: Color
        get() = neutrals.text01

    /**
     * brand.primary01, the same colour brand.primary returns.
     */
    val primary: Color
        get() = brand.primary01

    /**
     * brand.secondary01, matching brand.secondary.
     */
    val secondary: Color
        get() = brand.secondary01

    /**
     * textPrimary and primaryText are two names for text01.
     */
    val textPrimary: Color
        get() = neutrals.text01

    /**
     * textSecondary and secondaryText are two names for text02.
     */
    val textSecondary: Color
        get() = neutrals.text02

    val primaryText: Color
        get() = neutrals.text01

    val secondaryText: Color
        get() = neutrals.text02

    /**
     * ui03, as in content.divider, palette.divider and border.divider.
     */
    val divider: Color
        get() = neutrals.ui03

    /**
     * text01, matching content.onSurface.
     */
    val onSurface: Color
        get() = neutrals.text01

    /**
     * elevation01, as card.background and surface.cardBackground.
     */
    val cardBackground: Color
        get() = elevation.elevation01

    /**
     * Returns the background getter, so it too builds a new holder on each read.
     */
    val backgrounds: UefaBackgroundRoleColors
        get() = background

    /**
     * Returns the whole accent group; content.indicator, by contrast, is the single colour
     * brand.interaction.
     */
    val indicator: UefaAccentRoleColors
        get() = accent

    /**
     * brand.interaction for the pick-team title.
     */
    val actions: UefaActionRoleColors
        get() = UefaActionRoleColors(pickTeamTitle = brand.interaction)

    /**
     * brand.interaction fill with text05 content, matching accent.buttonBackground and
     * accent.buttonText.
     */
    val button: UefaButtonRoleColors
        get() = UefaButtonRoleColors(background = brand.interaction, content = neutrals.text05)

    /**
     * Ripple effects take brand.interaction.
     */
    val interaction: UefaInteractionRoleColors
        get() = UefaInteractionRoleColors(ripple = brand.interaction)

    /**
     * text01 with alpha set to 0.6 for primary and tint and 0.2 for tertiary. As with cardShadow,
     * each keeps text01's red, green and blue whatever alpha text01 has.
     */
    val overlay: UefaOverlayRoleColors
        get() = UefaOverlayRoleColors(
            primary = neutrals.text01.copy(alpha = 0.6f),
            tertiary = neutrals.text01.copy(alpha = 0.2f),
            tint = neutrals.text01.copy(alpha = 0.6f),
        )

    /**
     * Dark text: the main and the second text colour.
     */
    val black: UefaPairRoleColors
        get() = UefaPairRoleColors(primary = neutrals.text01, secondary = neutrals.text02)

    /**
     * brand.interaction, the colour used for active and selected marks.
     */
    val activeTint: Color
        get() = brand.interaction

    /**
     * Anchor chips: unselected is ui02 with text01, selected is brand.interaction with text05.
     */
    val anchorChipBackground: Color
        get() = neutrals.ui02

    val anchorChipContent: Color
        get() = neutrals.text01

    val anchorChipSelectedBackground: Color
        get() = brand.interaction

    val anchorChipSelectedContent: Color
        get() = neutrals.text05

    /**
     * brand.interactionCompl, the same colour as brand.onHighlight and brand.onBrand.
     */
    val niceBlue200: Color
        get() = brand.interactionCompl

    /**
     * elevation.background, as background.page and background.screen.
     */
    val pageBackground: Color
        get() = elevation.background

    /**
     * elevation01, the card level.
     */
    val rowBackground: Color
        get() = elevation.elevation01

    /**
     * Placeholder fill ui02 with a ui04 tint, as background.mediaPlaceholder and
     * content.uncheckedControl.
     */
    val placeholder: Color
        get() = neutrals.ui02

    val placeholderTint: Color
        get() = neutrals.ui04

    /**
     * text05, the colour this class puts on accent, interaction and image backgrounds.
     */
    val textOnAnyBackground: Color
        get() = neutrals.text05

    /**
     * Substitutions follow the status pair: in uses support02 like win, out uses support01 like
     * loss.
     */
    val substitutionIn: Color
        get() = support.support02

    val substitutionOut: Color
        get() = support.support01

    /**
     * texts, surfaces, states and borders each return their singular getter.
     */
    val texts: UefaTextRoleColors
        get() = text

    val surfaces: UefaSurfaceRoleColors
        get() = surface

    val states: UefaStatusRoleColors
        get() = status

    val borders: UefaBorderRoleColors
        get() = border

    /**
     * The colours of a container: its fill and the second, raised one.
     */
    val container: UefaPairRoleColors
        get() = UefaPairRoleColors(primary = elevation.elevation01, secondary = elevation.elevation02)

    /**
     * Image backgrounds use ui02, like the other placeholder fills.
     */
    val images: UefaImageRoleColors
        get() = UefaImageRoleColors(background = neutrals.ui02)

    /**
     * The statistics cards, coloured as the other cards.
     */
    val statistics: UefaCardRoleColors
        get() = card

    /**
     * Accordions use elevation01 with text01 content.
     */
    val accordionBackground: Color
        get() = elevation.elevation01

    val accordionContent: Color
        get() = neutrals.text01

    /**
     * support01, the same colour as status.live and accent.live.
     */
    val live: UefaLiveRoleColors
        get() = UefaLiveRoleColors(text = support.support01)

    /**
     * text02, the secondary text colour.
     */
    val matchDate: Color
        get() = neutrals.text02

    /**
     * text05, matching accent.onPrimary and text.onPrimary.
     */
    val onPrimary: Color
        get() = neutrals.text05

    /**
     * Scored penalties use text01, whereas text.penaltyScore is text02 and surface.penaltyScore is
     * ui02.
     */
    val penalties: UefaPenaltyRoleColors
        get() = UefaPenaltyRoleColors(scored = neutrals.text01)

    /**
     * Home and away both use text01, so the two sides share one colour.
     */
    val score: UefaScoreRoleColors
        get() = UefaScoreRoleColors(home = neutrals.text01, away = neutrals.text01)

    /**
     * Tabs sit on elevation.background with text01 content.
     */
    val tabBackground: Color
        get() = elevation.background

    val tabContent: Color
        get() = neutrals.text01

    /**
     * The competition tabs: their bar and the selected and other tabs' content.
     */
    val tabsContainer: Color
        get() = elevation.elevation01

    /**
     * Selected tab brand.interaction, unselected text02, matching text.unselectedTab.
     */
    val tabSelected: Color
        get() = brand.interaction

    val tabUnselected: Color
        get() = neutrals.text02

    /**
     * The legend under the standings: the mark of the qualified places.
     */
    val legend: UefaLegendRoleColors
        get() = UefaLegendRoleColors(qualified = support.support02)

    /**
     * Header titles use text01.
     */
    val header: UefaHeaderRoleColors
        get() = UefaHeaderRoleColors(title = neutrals.text01)

    /**
     * Search screen on elevation.background with a ui02 field.
     */
    val search: UefaSearchRoleColors
        get() = UefaSearchRoleColors(background = elevation.background, field = neutrals.ui02)

    /**
     * Input text is text01 with a brand.interaction cursor.
     */
    val input: UefaInputRoleColors
        get() = UefaInputRoleColors(text = neutrals.text01, cursor = brand.interaction)
}
