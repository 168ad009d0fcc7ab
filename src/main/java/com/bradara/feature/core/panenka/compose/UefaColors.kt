package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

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
     * Fills every slot in every group with defaultColor. UefaBrandColors and UefaComponentColors
     * take no parameter defaults, so a field added to either must be added here and in
     * createUefaColors.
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
        )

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
        )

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
        )

    val surface: UefaSurfaceRoleColors
        get() = UefaSurfaceRoleColors(
            primary = elevation.elevation01,
            secondary = elevation.elevation02,
            card = elevation.elevation01,
            chip = neutrals.ui02,
        )

    val accent: UefaAccentRoleColors
        get() = UefaAccentRoleColors(
            primary = brand.accent01,
            link = brand.interaction,
            highlight = brand.accent02,
        )

    val palette: UefaPaletteRoleColors
        get() = UefaPaletteRoleColors(
            accent = brand.accent01,
            primary = brand.primary01,
            secondary = brand.secondary01,
            tertiary = brand.tertiary01,
            divider = neutrals.ui03,
            onAccent = neutrals.text05,
        )

    val foreground: UefaPairRoleColors
        get() = UefaPairRoleColors(primary = neutrals.text01, secondary = neutrals.text02)

    val icon: UefaPairRoleColors
        get() = UefaPairRoleColors(primary = neutrals.text01, secondary = neutrals.text02)

    val chart: UefaPairRoleColors
        get() = UefaPairRoleColors(primary = data.data01, secondary = data.data02)

    val bar: UefaPairRoleColors
        get() = UefaPairRoleColors(primary = data.data01, secondary = data.data02)

    val panColorText: UefaPanTextRoleColors
        get() = UefaPanTextRoleColors(cta = brand.interaction)

    val card: UefaCardRoleColors
        get() = UefaCardRoleColors(background = elevation.elevation01)

    val status: UefaStatusRoleColors
        get() = UefaStatusRoleColors(live = support.support01)

    val border: UefaBorderRoleColors
        get() = UefaBorderRoleColors(dashed = neutrals.ui03, divider = neutrals.ui03)

    val neutral: UefaNeutralRoleColors
        get() = UefaNeutralRoleColors(
            primary = neutrals.text01,
            secondary = neutrals.text02,
            textSecondary = neutrals.text02,
            icon = neutrals.text01,
            outline = neutrals.ui03,
            surface = neutrals.ui01,
        )

    val base: UefaBaseRoleColors
        get() = UefaBaseRoleColors(
            background = elevation.background,
            text = neutrals.text01,
            textPrimary = neutrals.text01,
            highlight = brand.accent01,
            onHighlight = neutrals.text05,
            controlBackground = neutrals.text05,
        )

    val selectedBackground: Color
        get() = neutrals.ui02

    val onSelected: Color
        get() = neutrals.text01

    val primary: Color
        get() = brand.primary01

    val secondary: Color
        get() = brand.secondary01

    val textPrimary: Color
        get() = neutrals.text01

    val textSecondary: Color
        get() = neutrals.text02

    val onSurface: Color
        get() = neutrals.text01

    val cardBackground: Color
        get() = elevation.elevation01
}
