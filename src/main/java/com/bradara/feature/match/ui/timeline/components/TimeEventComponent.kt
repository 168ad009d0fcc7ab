/*
 * Draws a full-width band with one centred time label, set apart from regular event rows by a
 * different background colour.
 */
package com.bradara.feature.match.ui.timeline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.timeline.models.TimeEventUiModel

@Composable
fun TimeEventComponent(model: TimeEventUiModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(UefaTheme.colors.background.quaternary),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The vertical padding alone sets the band's height, as the row has no fixed height.
        Text(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.small),
            text = model.time,
            color = UefaTheme.colors.text.secondary,
            style = UefaTheme.typography.label
        )
    }
}
