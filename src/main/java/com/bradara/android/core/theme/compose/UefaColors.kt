/*
 * Groups the theme's colour sets into one value, building each set with its own defaults when none
 * is passed. The getters below read neutrals, so text01 and textPrimary always return the same
 * colour.
 */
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
) {
    /** The first text colour under the names that screens use. */
    val text01 get() = neutrals.text01
    /**
     * Another name for neutrals.text01, so changing text01 in the neutral set changes this too.
     */
    val textPrimary get() = neutrals.text01
    /**
     * Reads neutrals.text02, the second text colour.
     */
    val secondaryText get() = neutrals.text02
}
