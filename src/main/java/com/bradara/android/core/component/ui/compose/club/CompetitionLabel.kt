/*
 * Shows a competition as one vertically centered row: a 16dp logo loaded through Coil from the
 * model's logo resource, then the title in caption style and primary color.
 */
package com.bradara.android.core.component.ui.compose.club

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The row is padded only at the start and the top, so any spacing below or after it is left to the
 * caller.
 */
@Composable
fun CompetitionLabel(modifier: Modifier = Modifier, model: CompetitionModel) {
    Row(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = UefaTheme.sizes.spacing.small, top = UefaTheme.sizes.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The painter is remembered across recompositions. The fixed 16dp size keeps the row's
        // layout steady whatever the loaded image's own dimensions are.
        Image(
            painter = rememberAsyncImagePainter(model.logoResource),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // With no maxLines set, a long title wraps onto further lines, and the small end padding
        // keeps it off the row's trailing edge.
        Text(
            text = model.title,
            modifier = Modifier.padding(
                start = UefaTheme.sizes.spacing.extraSmall,
                end = UefaTheme.sizes.spacing.small
            ),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.caption
        )
    }
}
