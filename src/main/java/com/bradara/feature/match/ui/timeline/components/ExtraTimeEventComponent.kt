/*
 * Draws one timeline entry for extra time: a full-size row on the primary background whose single
 * column stacks a TimelineDot, a circular badge showing the added minutes, and a second
 * TimelineDot. The only input is model.extraTime, which reaches the screen solely through the
 * badge text; all colours and type come from UefaTheme.
 */
package com.bradara.feature.match.ui.timeline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.timeline.models.ExtraTimeEventUiModel

@Composable
internal fun ExtraTimeEventComponent(model: ExtraTimeEventUiModel) {
    // Arrangement.Start and Alignment.Top keep the column in the top-left corner even though the
    // row fills all the space it is given.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.background.primary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The column has no size of its own, so it is only as wide as its widest child, the 24.dp
        // badge, and centres both dots on that axis.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TimelineDot()
            // Outer circle forms a ring around the inner circle holding the label
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(UefaTheme.colors.content.highlight),
                contentAlignment = Alignment.Center,
            ) {
                // The inner 22.dp disc sits centred in the 24.dp one, leaving (24 - 22) / 2 = 1.dp
                // of highlight colour visible all round.
                Box(
                    modifier = Modifier
                        .size(22.dp)
                        .clip(CircleShape)
                        .background(UefaTheme.colors.background.primary),
                    contentAlignment = Alignment.Center,
                ) {
                    // The value is shown with a leading plus sign and no unit, so an extraTime of
                    // 3 reads "+3".
                    Text(
                        text = "+${model.extraTime}",
                        color = UefaTheme.colors.content.primary,
                        style = UefaTheme.typography.labelSmall,
                    )
                }
            }
            TimelineDot()
        }
    }
}
