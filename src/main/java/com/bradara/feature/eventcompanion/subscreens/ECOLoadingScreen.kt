/*
 * Shows a full-screen loading state: a themed circular progress spinner centred on screen, with
 * the caller's text below it in the theme's label colour and style.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ECOLoadingScreen(
    text: String,
) {
    // The column fills the screen and centres its children on both axes, so the spinner and label
    // stay together in the middle.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            color = UefaTheme.colors.content.indicator,
        )
        // Fixed 16dp gap between the spinner and the label.
        Spacer(
            modifier = Modifier.size(16.dp)
        )
        Text(
            text = text,
            color = UefaTheme.colors.text.label,
            style = UefaTheme.typography.label,
        )
    }
}
