/*
 * Acts as a graphics-layer block that copies the layer scope's density into a mutable state each
 * time the block runs.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class DensityStateUpdater(
    private val densityState: MutableState<Float>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        densityState.value = graphicsLayerScope.density
    }
}
