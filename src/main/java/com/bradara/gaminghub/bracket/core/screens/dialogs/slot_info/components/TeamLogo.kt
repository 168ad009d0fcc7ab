/*
 * Shows a team's medium logo inside a circle whose border colour tells whether the team is
 * selected and, once known, whether that pick was correct.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.model.Team
import com.bradara.gaminghub.bracket.core.ui.RemoteTeamLogo
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * `correct` matters only when `selected` is true. True uses support01, false uses support04, and
 * null (the default, meaning not yet decided) uses neutral ui02. An unselected logo gets
 * `Color.Unspecified` whatever `correct` is.
 */
@Composable
internal fun TeamLogo(team: Team, selected: Boolean, correct: Boolean? = null) {
    Box(
        contentAlignment = Alignment.Center, modifier = Modifier
            .size(68.dp)
            .border(
                width = 2.dp,
                color = when {
                    selected -> when (correct) {
                        true -> Theme.colors.support.support01
                        false -> Theme.colors.support.support04
                        null -> Theme.colors.neutral.ui02
                    }
                    else -> Color.Unspecified
                },
                shape = CircleShape
            )
    ) {
        // A 48dp logo inside the 68dp circle leaves a 10dp gap on each side between the logo and
        // the 2dp border.
        RemoteTeamLogo(url = team.images.medium, modifier = Modifier.size(48.dp))
    }
}
