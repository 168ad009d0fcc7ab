package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.graphics.Color

/**
 * The colours of one role group of [UefaColors] (text, content, background, surface, accent...)
 * under the names the screens use, each read from the theme's palette: [primary], [secondary] and
 * [tertiary] are the group's own steps; the other names mean the same colour in every group
 * (texts are neutrals, surfaces are elevations, interactive parts are the interaction colour,
 * results are support colours: 01 positive, 04 negative, 05 live).
 */
class UefaColorRoles(
    c: UefaColors,
    val primary: Color,
    val secondary: Color = primary,
    val tertiary: Color = secondary,
    val background: Color = c.elevation.background,
    val content: Color = c.neutrals.text01,
) {
    private val n = c.neutrals
    private val b = c.brand
    private val e = c.elevation
    private val s = c.support
    private val d = c.data

    val quaternary get() = e.elevation03
    val first get() = b.accent01
    val second get() = b.accent02
    val third get() = b.accent03
    val fourth get() = b.accentAlt01
    val color get() = primary
    val fill get() = b.accent01

    // Texts and icons
    val text get() = content
    val text1 get() = n.text01
    val textPrimary get() = n.text01
    val textSecondary get() = n.text02
    val main get() = n.text01
    val title get() = n.text01
    val clubTitle get() = n.text01
    val teamTitle get() = n.text01
    val favouriteTitle get() = n.text01
    val pickTeamTitle get() = n.text01
    val score get() = n.text01
    val result get() = n.text01
    val penaltyScore get() = n.text01
    val emphasis get() = n.text01
    val foreground get() = n.text01
    val onSurface get() = n.text01
    val onBackground get() = n.text01
    val onChip get() = n.text01
    val textOnLight get() = n.text01
    val icon get() = content
    val iconTint get() = content
    val tint get() = content
    val closeIcon get() = n.text01
    val closeButtonIcon get() = n.text01
    val selectedTabContent get() = n.text01
    val mid get() = n.text02
    val label get() = n.text02
    val headerLabel get() = n.text02
    val message get() = n.text02
    val detail get() = n.text02
    val date get() = n.text02
    val upcoming get() = n.text02
    val footer get() = n.text02
    val onSurfaceVariant get() = n.text02
    val gray80 get() = n.text02
    val caption get() = n.text03
    val subtle get() = n.text03
    val subdued get() = n.text03
    val neutral get() = n.text03
    val unselectedTab get() = n.text03
    val unselectedTabContent get() = n.text03
    val inverse get() = n.text04
    val disabled get() = n.text05
    val onMedia get() = Color.White
    val onImage get() = Color.White
    val white get() = Color.White

    // Lines
    val divider get() = n.ui02
    val separator get() = n.ui02
    val line get() = n.ui02
    val track get() = n.ui02
    val sliderTrack get() = n.ui02
    val ripple get() = n.ui02
    val timelineSpace get() = n.ui01
    val cardShadow get() = n.ui01
    val border get() = n.ui03
    val outline get() = n.ui03
    val outlineColor get() = n.ui03
    val dashed get() = n.ui03
    val dotDefault get() = n.ui03
    val uncheckedControl get() = n.ui04
    val overlay get() = n.ui05

    // Surfaces
    val base get() = e.background
    val page get() = e.background
    val screen get() = e.background
    val regular get() = e.background
    val edgeFade get() = e.background
    val toolbar get() = e.background
    val toolbarBackground get() = e.background
    val listBackground get() = e.background
    val backgroundColorPrimary get() = e.background
    val dark get() = e.background
    val surface get() = e.elevation01
    val surface1 get() = e.elevation01
    val card get() = e.elevation01
    val cardBackground get() = e.elevation01
    val tile get() = e.elevation01
    val section get() = e.elevation01
    val chartBackground get() = e.elevation01
    val logoContainer get() = e.elevation01
    val surfaceContainer get() = e.elevation02
    val dropdown get() = e.elevation02
    val selectorBackground get() = e.elevation02
    val closeButtonBackground get() = e.elevation02
    val cardFooter get() = e.elevation02
    val scoreBackground get() = e.elevation02
    val dimmedScore get() = e.elevation02
    val mediaPlaceholder get() = e.elevation02
    val controlBackground get() = e.elevation02
    val field get() = e.elevation02
    val chip get() = e.elevation02
    val chipUnselected get() = e.elevation02

    // Brand and interaction
    val accent get() = b.accent01
    val badge get() = b.accent01
    val badgeBackground get() = b.accent01
    val gradientStart get() = b.primary01
    val gradientEnd get() = b.primary02
    val highlight get() = b.interaction
    val highlighted get() = b.interaction
    val link get() = b.interaction
    val cta get() = b.interaction
    val actionText get() = b.interaction
    val button get() = b.interaction
    val buttonBackground get() = b.interaction
    val primaryButtonBackground get() = b.interaction
    val selected get() = b.interaction
    val selectedTab get() = b.interaction
    val selectedBackground get() = b.interaction
    val selectedBorder get() = b.interaction
    val chipSelected get() = b.interaction
    val checked get() = b.interaction
    val checkBackground get() = b.interaction
    val controlTint get() = b.interaction
    val indicator get() = b.interaction
    val cursor get() = b.interaction
    val dotSelected get() = b.interaction
    val timelineDot get() = b.interaction
    val pollBar get() = b.interaction
    val onPrimary get() = b.interactionCompl
    val onAccent get() = b.interactionCompl
    val onHighlight get() = b.interactionCompl
    val onSelected get() = b.interactionCompl
    val onFill get() = b.interactionCompl
    val onChipSelected get() = b.interactionCompl
    val onPollBar get() = b.interactionCompl
    val buttonText get() = b.interactionCompl
    val primaryButtonContent get() = b.interactionCompl
    val checkmark get() = b.interactionCompl
    val checkIcon get() = b.interactionCompl
    val contrast get() = b.interactionHighContrast

    // Results
    val success get() = s.support01
    val positive get() = s.support01
    val win get() = s.support01
    val scored get() = s.support01
    val qualified get() = s.support01
    val loss get() = s.support04
    val draw get() = n.ui02
    val live get() = s.support05
    val liveRed get() = s.support05
    val away get() = d.data02
}
