/*
 * Shows a fixed information banner on the elevation01 background: a circled "i" marker beside a
 * localized note about how points are calculated. It takes no parameters and holds no state, so
 * every call renders the same content, with only theme and locale changing how it looks.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Note() {
    // Background comes before padding in the modifier chain, so the colored area also covers the
    // 24dp horizontal and 12dp vertical inset around the content.
    Row(
            modifier =
                    Modifier.background(
                                    Theme.colors.elevation.elevation01,
                                    RectangleShape
                            )
                            .padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // A 28dp box with a 1.5dp circular border forms the marker, and contentAlignment centers
        // the letter inside the circle.
        Box(
                modifier =
                        Modifier.size(28.dp)
                                .border(
                                        width = 1.5.dp,
                                        color = Theme.colors.neutral.text04,
                                        shape = CircleShape
                                ),
                contentAlignment = Alignment.Center
        ) {
            Text(
                    text = "i",
                    style = Theme.typography.SB.copy(color = Theme.colors.neutral.text04)
            )
        }
        // Uses the same text04 color as the marker's border and letter, with the lighter SR style
        // instead of SB.
        Text(
                text = stringResource(id = R.string.gh_predictor_leagues_note_points_calculation),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text04)
        )
    }
}
