/*
 * Draws a settings page's opening text as one themed Text from the UI model, in the secondary text
 * color and body style.
 */
package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsHeaderUiModel

/**
 * The text that opens a settings page, above the your-matches section.
 */
@Composable
internal fun EcSettingsHeaderComponent(state: EcSettingsHeaderUiModel) {
    // With fillMaxWidth and TextAlign.Start, the text starts at the leading edge, inside medium
    // padding on every side.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = UefaTheme.sizes.spacing.medium,
                vertical = UefaTheme.sizes.spacing.medium,
            ),
        text = state.text,
        color = UefaTheme.colors.text.secondary,
        textAlign = TextAlign.Start,
        style = UefaTheme.typography.body,
    )
}
