/*
 * Lays out a feature card's centred text block as a top-aligned column: the title, the description
 * under it, then FeatureCardButton, with fixed gaps between them and colours and type from the
 * shared Theme. The caller's modifier sizes only the column. The button fills the column's width,
 * so the column sets it.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/** A feature card's text block: [title], [desc] below it, then the button that runs [onClick]. */
@Composable
fun CardContent(
    title: String,
    desc: String,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column has 12dp above the title and 12dp below the button, and 4dp between title and
        // description.
        Spacer(modifier = Modifier.height(12.dp))
        // horizontalAlignment centres only the Text box, and TextAlign.Center also centres each
        // line of text that wraps.
        Text(text = title, color = Theme.colors.neutral.text01, style = Theme.typography.SB, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = desc, color = Theme.colors.neutral.text05, style = Theme.typography.SM, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(12.dp))
        // FeatureCardButton applies fillMaxWidth, so the button spans the column's full width.
        FeatureCardButton(text = buttonText, onClick = onClick)
        Spacer(modifier = Modifier.height(12.dp))
    }
}
