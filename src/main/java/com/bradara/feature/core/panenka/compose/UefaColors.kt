package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Stable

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
}
