package com.bradara.gaminghub.ui.shared.theme.core

import androidx.compose.ui.graphics.Color

/**
 * The colour scheme of a game screen: neutral text and surface colours (dark or light), the base
 * brand and interaction colours, the surface levels, the support (status) colours, colours a
 * game module adds of its own (custom) and fixed palette tones (primitive).
 */
data class Colors(
    val neutral: Neutral = Neutral.Dark(),
    val base: Base = Base(),
    val elevation: Elevation = Elevation(),
    val support: Support = Support(),
    val custom: Custom = Custom.Empty,
    val primitive: Primitive = Primitive()
) {

    /** Primary text on surfaces that keep their colour in both schemes (e.g. the player cards). */
    val textPrimaryFixed: Color
        get() = base.primary

    /**
     * Text colours from the strongest (text01) to the weakest (text05), and surface/line colours
     * ui01..ui09; Dark is for dark backgrounds, Light for light ones.
     */
    sealed class Neutral(
        val text01: Color,
        val text02: Color,
        val text03: Color,
        val text04: Color,
        val text05: Color,
        val ui01: Color,
        val ui02: Color,
        val ui03: Color,
        val ui04: Color,
        val ui06: Color,
        val ui09: Color,
        val border: Color,
        val outline01: Color,
        val disabled: Color
    ) {
        class Dark : Neutral(
            text01 = Color(0xFFFFFFFF),
            text02 = Color(0xCCFFFFFF),
            text03 = Color(0x99FFFFFF),
            text04 = Color(0xFF0B0B14),
            text05 = Color(0x66FFFFFF),
            ui01 = Color(0x1FFFFFFF),
            ui02 = Color(0x33FFFFFF),
            ui03 = Color(0x4DFFFFFF),
            ui04 = Color(0x66FFFFFF),
            ui06 = Color(0x99FFFFFF),
            ui09 = Color(0xE6FFFFFF),
            border = Color(0x33FFFFFF),
            outline01 = Color(0x4DFFFFFF),
            disabled = Color(0x61FFFFFF)
        )

        class Light : Neutral(
            text01 = Color(0xFF0B0B14),
            text02 = Color(0xCC0B0B14),
            text03 = Color(0x990B0B14),
            text04 = Color(0xFFFFFFFF),
            text05 = Color(0x660B0B14),
            ui01 = Color(0x140B0B14),
            ui02 = Color(0x290B0B14),
            ui03 = Color(0x3D0B0B14),
            ui04 = Color(0x520B0B14),
            ui06 = Color(0x7A0B0B14),
            ui09 = Color(0xCC0B0B14),
            border = Color(0x290B0B14),
            outline01 = Color(0x3D0B0B14),
            disabled = Color(0x610B0B14)
        )
    }

    /**
     * Brand and interaction colours; interactionCompl is the colour drawn on interaction.
     */
    data class Base(
        val primary: Color = Color(0xFF0E1E5B),
        val primary01: Color = Color(0xFF1A2C70),
        val secondary01: Color = Color(0xFF2D3E85),
        val secondary02: Color = Color(0xFF3C4E99),
        val secondary03: Color = Color(0xFF4D5FAD),
        val tertiary01: Color = Color(0xFF00B8D4),
        val interaction: Color = Color(0xFF00D4FF),
        val interactionCompl: Color = Color(0xFF0B0B14),
        val interactionHighContrast: Color = Color(0xFF66E5FF),
        val text02: Color = Color(0xCCFFFFFF),
        val secondaryText: Color = Color(0x99FFFFFF),
        val textTertiary: Color = Color(0x66FFFFFF),
        val divider: Color = Color(0x33FFFFFF),
        val white: Color = Color(0xFFFFFFFF)
    )

    /**
     * Surface colours from the page background up to the highest card level.
     */
    data class Elevation(
        val background: Color = Color(0xFF0B0B2E),
        val elevation01: Color = Color(0xFF14194A),
        val elevation02: Color = Color(0xFF1D245E),
        val elevation03: Color = Color(0xFF262F72)
    )

    /**
     * Status colours: 01 positive, 02 information, 03 warning, 04 negative, 05 neutral
     * highlight; the A variants are their softer tones.
     */
    data class Support(
        val support01: Color = Color(0xFF1DB954),
        val support02: Color = Color(0xFF2F80ED),
        val support03: Color = Color(0xFFF2C94C),
        val support03A: Color = Color(0x33F2C94C),
        val support04: Color = Color(0xFFEB5757),
        val support04A: Color = Color(0x33EB5757),
        val support05: Color = Color(0xFFBB86FC)
    )

    /**
     * Fixed palette tones that do not follow the scheme (e.g. the blue of text links).
     */
    data class Primitive(
        val blue30: Color = Color(0xFF2F80ED)
    )

    /**
     * Colours a game module adds (see e.g. the bracket's CustomColors).
     */
    interface Custom {
        object Empty : Custom
    }
}
