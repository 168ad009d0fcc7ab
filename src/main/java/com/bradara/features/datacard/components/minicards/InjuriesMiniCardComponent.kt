/*
 * Draws a fixed 146 dp square card that stacks, top to bottom, an injury title, a row with a team
 * logo and team name, and a description. The caller supplies the model and a click callback. A tap
 * inside the card's padding passes the same model back through that callback, not through the
 * model's own onClick.
 */
package com.bradara.features.datacard.components.minicards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun InjuriesMiniCardComponent(
    modifier: Modifier = Modifier,
    model: InjuriesMiniCardUiModel,
    onClick: (InjuriesMiniCardUiModel) -> Unit
) {
    // Modifier order matters here. Size fixes the outer square, and clip comes before background
    // so the fill gets rounded corners. Padding then insets the content, and because clickable
    // comes after padding, taps on the padding strip are not handled.
    Column(
        modifier = modifier
            .size(146.dp)
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.medium))
            .background(UefaTheme.colors.background.card)
            .padding(UefaTheme.sizes.spacing.medium)
            // Click handling without a ripple indication
            .composed {
                // remember needs a composition, which composed provides, so one interaction source
                // is kept per card across recompositions.
                clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    onClick(model)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = model.title,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.title
        )
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16 dp size includes the end padding, so the logo itself draws narrower than 16
            // dp.
            Image(
                painter = rememberAsyncImagePainter(model.teamLogoUrl),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(end = UefaTheme.sizes.spacing.extraSmall)
            )
            // One line with an ellipsis keeps a long team name from wrapping inside the narrow
            // card.
            Text(
                text = model.teamName,
                modifier = Modifier.padding(end = UefaTheme.sizes.spacing.extraSmall),
                color = UefaTheme.colors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = UefaTheme.typography.body
            )
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))
        Text(
            text = model.description,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.body
        )
    }
}
