/*
 * Renders the shared ScreenError composable with no arguments, as a composable value.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.Composable

import com.bradara.feature.draw.ScreenError

internal class ScreenErrorContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScreenError()
    }
}
