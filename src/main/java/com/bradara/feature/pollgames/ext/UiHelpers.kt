/*
 * Adds a graphics layer that turns a composable around the Y axis while a flag is on, with the
 * angle taken from a slider value times a density factor. The pivot edge and a matching horizontal
 * shift are chosen from the sign of moveRight and the reverse flag. The states are read inside the
 * layer block, so their changes update the layer without recomposition.
 */
package com.bradara.feature.pollgames.ext

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer

internal fun Modifier.animation3dGraphicsLayer(
    shouldDisplay3D: State<Boolean>,
    sliderValue: MutableState<Float>,
    density: MutableState<Float>,
    reverse: Boolean,
    moveRight: Float,
    offsetRight: Float,
    originRight: TransformOrigin,
    originLeft: TransformOrigin,
): Modifier {
    return this.graphicsLayer {
        // When the flag is false no property is set, so the layer keeps its defaults: no rotation,
        // no clipping and no shift.
        if (shouldDisplay3D.value) {
            rotationY = sliderValue.value * density.value
            clip = true

            // The movement direction is checked against the opposite sign when reversed
            val transformOriginIsLeft = if (reverse) {
                moveRight < 0
            } else {
                moveRight > 0
            }

            // Traced: a positive moveRight gives originLeft with +offsetRight, and a negative one
            // gives originRight with -offsetRight, whether or not reverse is set. Only a moveRight
            // of 0 differs, giving originRight when not reversed and originLeft when reversed.
            if (reverse) {
                if (transformOriginIsLeft) {
                    transformOrigin = originRight
                    translationX = -1 * offsetRight
                } else {
                    transformOrigin = originLeft
                    translationX = offsetRight
                }
            } else {
                if (transformOriginIsLeft) {
                    transformOrigin = originLeft
                    translationX = offsetRight
                } else {
                    transformOrigin = originRight
                    translationX = -1 * offsetRight
                }
            }
        }
    }
}
