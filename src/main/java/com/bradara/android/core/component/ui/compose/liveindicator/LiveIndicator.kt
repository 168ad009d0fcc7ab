/*
 * Shows a pulsing live dot: LiveIndicator calls LiveIndicatorComponent, which hands its modifier
 * straight to PulseEffect, so the caller sets the size and placement.
 */
package com.bradara.android.core.component.ui.compose.liveindicator

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme

@Composable
fun LiveIndicatorComponent(modifier: Modifier) {
    PulseEffect(
        modifier = modifier
    )
}

/**
 * The pulsing live dot under the name the match and audio components call it by.
 */
@Composable
fun LiveIndicator(modifier: Modifier) {
    LiveIndicatorComponent(modifier = modifier)
}

@Preview()
@Composable
fun LiveIndicatorComponentPreview() {
    // The preview gives the dot a 12 dp size because neither wrapper sets one.
    ProvideUefaTheme(Theme()) {
        LiveIndicatorComponent(modifier = Modifier.size(12.dp))
    }
}
