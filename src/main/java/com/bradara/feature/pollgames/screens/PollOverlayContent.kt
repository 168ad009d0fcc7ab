/*
 * Renders PollOverlay with the visibility flag fixed when this object was built.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.Composable

internal class PollOverlayContent(val isVisible: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PollOverlay(isVisible = isVisible)
    }
}
