/*
 * Shows the team-picker prediction dialog and draws the team tiles with round checkbox overlays
 * used in it. SecondaryPredictionTeam passes its data and close callback to SecondaryPrediction,
 * together with the teamPicker content. TeamItem stacks a MatchTeamSimple logo and a TeamCheckbox
 * in one top-centered Box. Both get the same onClick, so tapping the logo or the checkbox does the
 * same thing. Selection state comes from the caller and is not kept here.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.Team
import com.bradara.gaminghub.predictor.core.screens.predictions.MatchTeamSimple
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun SecondaryPredictionTeam(
    data: Any?,
    close: () -> Unit
) {
    // The untyped data and the close callback are passed on unchanged.
    SecondaryPrediction(data, close, SecondaryPredictionTeamContent.teamPicker)
}

@Composable
internal fun RowScope.TeamItem(
    team: Team?,
    selected: Boolean,
    onClick: () -> Unit
) {
    // A weight of 1f inside the RowScope gives each TeamItem an equal share of the row, so two
    // items take half each.
    Box(
        modifier = Modifier.weight(1f, fill = true),
        contentAlignment = Alignment.TopCenter
    ) {
        MatchTeamSimple(
            team,
            logoSize = 68,
            onClick = onClick
        )

        // The offset of 45 dp puts the top of the 24 dp circle 45 dp below the top of the Box, so
        // the circle spans 45 to 69 dp.
        TeamCheckbox(
            selected = selected,
            offsetY = 45,
            onClick = onClick
        )
    }
}

@Composable
internal fun TeamCheckbox(
    selected: Boolean,
    offsetY: Int,
    onClick: () -> Unit
) {
    // The border is only drawn when the team is not selected. A selected circle has no border and
    // is filled with the interaction color.
    val uncheckedBorderWidth = 2
    // TopCenter alignment plus an x offset of 28 dp centers the circle 28 dp right of the Box
    // center, spanning 16 to 40 dp. The clip comes after the background and border, so it only
    // bounds the click indication to the circle.
    Box(
        modifier = Modifier
            .offset(x = 28.dp, y = offsetY.dp)
            .size(24.dp)
            .background(
                color = if (selected) Theme.colors.base.interaction else Theme.colors.elevation.elevation01,
                shape = CircleShape
            )
            .border(
                width = if (selected) 0.dp else uncheckedBorderWidth.dp,
                color = Theme.colors.neutral.ui04,
                shape = CircleShape
            ).clip(CircleShape)
            .clickableThemed(
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The check icon is drawn only when selected, with a null contentDescription.
        if (selected) {
            Icon(
                painter = painterResource(id = R.drawable.gh_predictor_ic_checked),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp),
                tint = Theme.colors.base.interactionCompl
            )
        }
    }
}
