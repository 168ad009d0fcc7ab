/*
 * Sets the controls-visible state to true only when both the image-visible and overlay-displayed
 * states are currently true.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun updateControlsVisibility(
    isImageVisibleState: State<Boolean>,
    isOverlayDisplayedState: State<Boolean>,
    areControlsVisibleState: MutableState<Boolean>
) {
    areControlsVisibleState.value = isImageVisibleState.value && isOverlayDisplayedState.value
}
