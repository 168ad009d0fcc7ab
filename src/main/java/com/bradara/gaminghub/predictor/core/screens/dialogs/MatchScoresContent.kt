/*
 * Holds a ready-made composable for the match scores dialog that draws a fixed "x2" label. The
 * label is right-aligned in a 58 dp wide slot and uses the booster colour from the custom theme
 * palette.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.theme.custom
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

object MatchScoresContent {
    /**
     * The text is a constant, so nothing here reads an actual multiplier value.
     */
    internal val boosterMultiplierLabel: @Composable () -> Unit = {
        Text(
            modifier = Modifier.width(58.dp),
            textAlign = TextAlign.Right,
            text = "x2",
            style = Theme.typography.MB.copy(color = Theme.colors.custom().boosterCompl)
        )
    }
}
