/*
 * Draws one team row of a bracket slot, full width and 48dp tall, with the team logo, the name, an
 * optional correct or wrong status and an optional radio box. A selected row is marked either by
 * the theme's background drawable or, when the theme gives none, by a solid selected colour. One
 * alpha value dims the logo, the name and the selection background together once points are shown
 * for an incorrect pick. The same onClick drives both the whole-row click and the radio box.
 */
package com.bradara.gaminghub.bracket.core.ui.bracket.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.model.Team
import com.bradara.gaminghub.bracket.core.theme.custom
import com.bradara.gaminghub.bracket.core.theme.themeDrawables
import com.bradara.gaminghub.bracket.core.ui.RadioBox
import com.bradara.gaminghub.bracket.core.ui.RemoteTeamLogo
import com.bradara.gaminghub.bracket.core.ui.Status
import com.bradara.gaminghub.bracket.core.ui.StatusType
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

@Composable
fun SlotTeam(
    team: Team?,
    selected: Boolean,
    isCorrect: Boolean,
    isLate: Boolean,
    showPoints: Boolean,
    onClick: (() -> Unit)? = null
) {
    // 0 means the theme provides no background drawable for a selected slot
    val bgSelected = themeDrawables().bgSelected
    // Dimming only happens when results are visible: showPoints true with isCorrect false gives
    // 0.4, while showPoints false gives 1 whatever isCorrect is.
    val alpha = if (showPoints && !isCorrect) 0.4f else 1f
    val modifier = Modifier.clickableThemed(onClick = onClick)
    Box(
        modifier = modifier
            .background(
                when {
                    // The colour fill is only the fallback. When a drawable exists, the Image
                    // below draws the selection, so the background stays Unspecified and the two
                    // are never layered.
                    selected && bgSelected == 0 ->
                        Theme.colors.custom().selected.copy(alpha)

                    else -> Color.Unspecified
                }
            )
            .fillMaxWidth()
            .height(48.dp)
    ) {
        // The image is the first child of the Box, so it is drawn under the Row and stays behind
        // the logo and text.
        if (bgSelected != 0 && selected)
            Image(
                painter = painterResource(id = bgSelected),
                contentDescription = "",
                modifier = Modifier
                    .matchParentSize()
                    .alpha(alpha),
                contentScale = ContentScale.FillWidth
            )
        Row(
            modifier = Modifier
                .matchParentSize()
                .padding(start = 16.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            RemoteTeamLogo(
                url = team?.images?.medium,
                modifier = Modifier
                    .size(32.dp)
                    .alpha(alpha),
            )
            // A null team shows an empty name. weight(1f) gives the text all the leftover width,
            // which pushes the status and the radio box to the end of the row.
            Text(
                text = team?.name ?: "",
                style = Theme.typography.MR.copy(
                    color = inverseColor(selected).copy(alpha)
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp)
            )
            // The marker is shown only for the picked team once points are visible, so unselected
            // rows never get a verdict.
            if (selected && showPoints) {
                Status(
                    type = if (isCorrect) {
                        // A late pick gets the plain variant and an on-time pick gets the solid
                        // one. For example, correct and not late gives CorrectSolid.
                        if (isLate) StatusType.Correct else StatusType.CorrectSolid
                    } else {
                        if (isLate) StatusType.Wrong else StatusType.WrongSolid
                    }
                )
                Spacer(Modifier.size(12.dp))
            }
            // With no onClick there is no radio box. The row's clickableThemed also gets that
            // null.
            onClick?.let { RadioBox(selected = selected, onClick = it) }
        }
    }
}
