/*
 * Draws one row of a group standings list: the position number, the team logo, the team name and
 * an optional points label, with a divider above every row except the first. Callers pass the
 * row's list index so separators fall only between rows.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.model.Team
import com.bradara.gaminghub.bracket.core.ui.RemoteTeamLogo
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun GroupInfoRow(index: Int, position: Int, team: Team?, points: String? = null) {
    // Index 0 skips the divider, so n rows show n-1 separators; indices 0, 1 and 2 draw two.
    if (index > 0) {
        Divider(color = Theme.colors.neutral.border)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 24dp width keeps logos aligned whether the position has one digit or two.
        Text(
            text = position.toString(),
            modifier = Modifier.width(24.dp),
            textAlign = TextAlign.Start,
            style = Theme.typography.MR.copy(
                color = Theme.colors.neutral.text02
            ),
        )
        RemoteTeamLogo(
            url = team?.images?.medium,
            modifier = Modifier.size(20.dp)
        )
        // A null team still draws the row, with an empty name; weight(1f) gives the name all
        // leftover width, which pushes any points label to the end edge.
        Text(
            text = team?.name ?: "",
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            style = Theme.typography.MM
        )
        // With null points no trailing text is drawn and the name fills the rest of the row.
        points?.let {
            Text(
                text = it,
                style = Theme.typography.SM
            )
        }
    }
}
