/*
 * Draws a full-width tappable row under a spacer, showing a generic match-info label when points
 * is null and otherwise a points total. The total joins the number with a plural word looked up
 * through the context's resources.
 */
package com.bradara.gaminghub.bracket.core.ui.bracket.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun SlotInfo(
    points: Int?,
    onClick: () -> Unit,
) {
    // Holds the Resources, not a points value, and is used only for the plural lookup below.
    val pts = LocalContext.current.resources
    Column(
        modifier =
            Modifier
                .fillMaxWidth(),
    ) {
        SlotSpacer()
        // clickableThemed comes before padding, so the whole 45dp box, padding included, responds
        // to taps.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(45.dp)
                    .clickableThemed(onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            val text =
                if (points == null) {
                    // A null points value means there is no score to show.
                    stringResource(id = R.string.gh_bracket_match_info)
                } else {
                    // The same points value is both the format argument and the plural quantity,
                    // so 3 picks the "many" word and formats the number 3.
                    stringResource(
                        R.string.gh_bracket_group_points,
                        points,
                        pts.getQuantityString(R.plurals.gh_bracket_points_block_pts, points),
                    )
                }
            Text(
                text = text,
                textAlign = TextAlign.Center,
                style = Theme.typography.SR.copy(color = Theme.colors.elevation.background),
            )
        }
    }
}
