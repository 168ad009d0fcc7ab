/*
 * Shows a round's title with 16 dp of space below it, optionally preceded by a divider and a 12 dp
 * gap; the divider turns transparent when the title is empty, so the spacing stays the same
 * without a visible line.
 */
package com.bradara.gaminghub.bracket.core.ui.bracket.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun PhaseHeading(
    title: String,
    modifier: Modifier = Modifier,
    showBorder: Boolean = false
) {
    if (showBorder) {
        Divider(
            color = if (title.isEmpty()) Color.Transparent else Theme.colors.neutral.ui04
        )
        Spacer(Modifier.size(12.dp))
    }
    Text(
        text = title,
        style = Theme.typography.LM,
        modifier = modifier
    )
    Spacer(Modifier.size(16.dp))
}
