/*
 * Builds the add cell as a centred column: a circle holding a plus in the brand interaction
 * colour, then the caller's label beneath it. The label sits a small theme gap below the circle.
 */
package com.bradara.android.core.component.ui.compose.yourteams

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The "add a team" cell of the followed teams grid: a plus in a 48dp circle (the size of a team
 * logo) with the text below. The whole cell reacts to taps.
 */
@Composable
fun AddFollowingTeamComponent(
    modifier: Modifier = Modifier,
    text: String,
    onAddItemClick: () -> Unit,
) {
    // The clickable is applied after the caller's modifier. Padding the caller sets therefore lies
    // outside the tap area, while a size the caller sets bounds it.
    Column(
        modifier = modifier.clickable(onClick = onAddItemClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clip comes before background, so the fill is drawn as a circle rather than a square.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape)
                .background(UefaTheme.colors.elevation.elevation02),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = null,
                tint = UefaTheme.colors.brand.interaction,
            )
        }
        // The label is centred under the circle and capped at two lines. Text past the second line
        // is cut off instead of making the cell taller.
        Text(
            text = text,
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.xs),
            color = UefaTheme.colors.neutrals.text01,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
    }
}
