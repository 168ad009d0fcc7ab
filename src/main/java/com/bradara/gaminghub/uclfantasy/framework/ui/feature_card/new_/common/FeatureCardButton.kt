/*
 * Draws the Material button that serves as a feature card's call to action, with rounded corners
 * and a background in Theme's interaction colour.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/** The full-width call-to-action button at the foot of a feature card. */
@Composable
fun FeatureCardButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier, so the button fills whatever width that
    // modifier leaves it.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Theme.colors.base.interaction),
    ) {
        // Only the label's colour and style are set here; the background comes from buttonColors
        // above.
        Text(text = text, color = Theme.colors.neutral.text01, style = Theme.typography.SB)
    }
}
