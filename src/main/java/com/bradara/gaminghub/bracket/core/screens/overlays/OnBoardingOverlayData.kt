/*
 * Carries the target's layout coordinates, the card's dp offset and a string resource id.
 */
package com.bradara.gaminghub.bracket.core.screens.overlays

import androidx.annotation.StringRes
import androidx.compose.ui.layout.LayoutCoordinates

data class OnBoardingOverlayData(
    val layoutCoordinates: LayoutCoordinates,
    val dialogOffset: Int,
    @StringRes val text: Int
)
