/*
 * Draws one team entry inside a Row: a 32dp remote logo, the team name taking all leftover width,
 * and, once finished, a status badge picked from the late and correct flags.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData
import com.bradara.gaminghub.bracket.core.ui.RemoteTeamLogo
import com.bradara.gaminghub.bracket.core.ui.Status
import com.bradara.gaminghub.bracket.core.ui.StatusType
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun RowScope.GroupRowTeam(
    team: SlotTeamWithData,
    isLate: Boolean = false,
    isFinished: Boolean = false,
    isCorrect: Boolean = false
) {
    // A missing team yields a null logo URL and an empty name instead of failing.
    RemoteTeamLogo(team.team?.images?.medium, Modifier.size(32.dp))
    Text(
        text = team.team?.name ?: "",
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 12.dp),
        style = Theme.typography.MR
    )
    if (isFinished) {
        // On-time picks get tinted badges and late ones simple badges, each in a correct or wrong
        // form; nothing shows unless isFinished.
        Status(
            type = when {
                !isLate && isCorrect -> StatusType.CorrectSolidTinted
                !isLate && !isCorrect -> StatusType.WrongTinted
                isLate && isCorrect -> StatusType.CorrectSimple
                else -> StatusType.WrongSimple
            }
        )
    }
}
