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

    /**
     * The role groups and single colours that screens name, read from the palette above (see
     * UefaColorRoles).
     */
    private fun neutralRoles(background: Color = elevation.background, content: Color = neutrals.text01) =
        UefaColorRoles(this, neutrals.text01, neutrals.text02, neutrals.text03, background, content)
    val text get() = neutralRoles()
    val texts get() = text
    val textAndIcon get() = text
    val content get() = text
    val foreground get() = text
    val neutral get() = text
    val header get() = text
    val input get() = text
    val icon get() = text
    val close get() = text
    val actions get() = text
    val panColorText get() = UefaColorRoles(this, brand.interaction)
    val border get() = neutralRoles()
    val borders get() = border
    val background get() = UefaColorRoles(this, elevation.background, elevation.elevation01, elevation.elevation02)
    val backgrounds get() = background
    val surface get() = UefaColorRoles(this, elevation.elevation01, elevation.elevation02, elevation.elevation03)
    val surfaces get() = surface
    val container get() = surface
    val card get() = UefaColorRoles(this, elevation.elevation01, background = elevation.elevation01)
    val overlay get() = UefaColorRoles(this, neutrals.ui05, neutrals.ui04, neutrals.ui03)
    val accent get() = UefaColorRoles(this, brand.accent01, brand.accent02, brand.accent03)
    val primary get() = UefaColorRoles(this, brand.primary01, brand.primary02, brand.primary03)
    val secondary get() = UefaColorRoles(this, brand.secondary01, brand.secondary02, brand.secondary03)
    val palette get() = UefaColorRoles(this, brand.primary01, brand.secondary01, brand.tertiary01)
    val base get() = palette
    val button get() =
        UefaColorRoles(this, brand.interaction, background = brand.interaction, content = brand.interactionCompl)
    val interaction get() = UefaColorRoles(this, brand.interaction)
    val interactive get() = interaction
    val indicator get() = interaction
    val search get() = neutralRoles(background = elevation.elevation01)
    val chart get() = UefaColorRoles(this, data.data01, data.data02, data.data03)
    val bar get() = chart
    val score get() = chart
    val status get() = UefaColorRoles(this, support.support01, support.support02, support.support03)
    val states get() = status
    val legend get() = status
    val penalties get() = status
    val live get() = UefaColorRoles(this, support.support05, content = support.support05)
    val black get() = UefaColorRoles(this, Color.Black, Color.Black.copy(alpha = 0.6f))

    val textPrimary get() = neutrals.text01
    val primaryText get() = neutrals.text01
    val text01 get() = neutrals.text01
    val text01Color get() = neutrals.text01
    val onSurface get() = neutrals.text01
    val tabContent get() = neutrals.text01
    val accordionContent get() = neutrals.text01
    val anchorChipContent get() = neutrals.text01
    val textSecondary get() = neutrals.text02
    val secondaryText get() = neutrals.text02
    val matchDate get() = neutrals.text02
    val tabUnselected get() = neutrals.text03
    val divider get() = neutrals.ui02
    val pageBackground get() = elevation.background
    val tabsContainer get() = elevation.background
    val tabBackground get() = elevation.background
    val cardBackground get() = elevation.elevation01
    val rowBackground get() = elevation.elevation01
    val accordionBackground get() = elevation.elevation01
    val anchorChipBackground get() = elevation.elevation02
    val iconBackground get() = elevation.elevation02
    val placeholder get() = elevation.elevation02
    val highlight get() = brand.interaction
    val link get() = brand.interaction
    val action get() = brand.interaction
    val activeTint get() = brand.interaction
    val tabSelected get() = brand.interaction
    val selectedBackground get() = brand.interaction
    val anchorChipSelectedBackground get() = brand.interaction
    val onPrimary get() = brand.interactionCompl
    val onSelected get() = brand.interactionCompl
    val anchorChipSelectedContent get() = brand.interactionCompl
    val niceBlue200 get() = brand.interactionHighContrast
    val substitutionIn get() = support.support01
    val substitutionOut get() = support.support04
}
