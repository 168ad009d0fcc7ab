/*
 * Draws a 1 dp high horizontal line across the full available width in the theme's neutral ui02
 * color; Slot places it between its two team rows.
 */
package com.bradara.gaminghub.bracket.core.ui.bracket.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun SlotSpacer() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(1.dp)
            .background(Theme.colors.neutral.ui02),
    )
}
