package com.bradara.android.core.theme.compose

import androidx.compose.runtime.Stable

@Stable
data class UefaColors(
    val brand: UefaBrandColors = UefaBrandColors(),
    val data: UefaDataColors = UefaDataColors(),
    val neutrals: UefaNeutralColors = UefaNeutralColors(),
    val elevation: UefaElevationColors = UefaElevationColors(),
    val support: UefaSupportColors = UefaSupportColors(),
    val component: UefaComponentColors = UefaComponentColors(),
)
