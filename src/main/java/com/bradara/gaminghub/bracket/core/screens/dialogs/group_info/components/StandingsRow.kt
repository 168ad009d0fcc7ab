/*
 * Draws one row of a group standings table as a fixed 52dp-high horizontal line with position,
 * team logo and name, played count, signed goal difference, points and a status badge. Every row
 * except the first gets a divider above it.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.model.Team
import com.bradara.gaminghub.bracket.core.ui.RemoteTeamLogo
import com.bradara.gaminghub.bracket.core.ui.Status
import com.bradara.gaminghub.bracket.core.ui.StatusType
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import java.text.DecimalFormat

/**
 * Gives each numeric column a fixed 32dp width with centred text, so the played, difference and
 * points columns line up from row to row.
 */
@Composable
private fun Item(text: String, style: TextStyle = Theme.typography.SR) {
    BasicText(text, modifier = Modifier.width(32.dp), style = style.copy(textAlign = TextAlign.Center))
}

@Composable
fun StandingsRow(
    index: Int, position: Int, team: com.bradara.gaminghub.bracket.core.model.Team?, played: Int, goalDifference: Int, points: Int, isLate: Boolean,
    isCorrect: Boolean
) {
    // Index 0 gets no divider, so the list has lines only between rows.
    if (index > 0) {
        Divider(color = Theme.colors.neutral.border)
    }

    Row(modifier = Modifier.fillMaxWidth().height(52.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = position.toString(), modifier = Modifier.width(24.dp), textAlign = TextAlign.Start, style = Theme.typography.MR.copy(color = Theme.colors.neutral.text01))
        RemoteTeamLogo(team?.images?.medium, modifier = Modifier.size(28.dp))
        // Weight 1f lets the name take the width left over by the fixed columns. A null team shows
        // a blank name.
        Text(text = team?.name ?: "", modifier = Modifier.weight(1f).padding(horizontal = 8.dp), style = Theme.typography.MM)
        Item(played.toString())
        // The pattern "+#;-#" adds a sign, so 3 becomes "+3" and -2 becomes "-2". Zero is handled
        // on its own so it shows "0" and not "+0".
        val score = when {
            goalDifference == 0 -> "0"
            else -> DecimalFormat("+#;-#").format(goalDifference)
        }
        Item(score)
        Item(points.toString(), style = Theme.typography.SM)
        Spacer(Modifier.size(6.dp))
        // isLate chooses the simple or tinted badge, and isCorrect chooses correct or wrong; for
        // example, late and wrong gives WrongSimple.
        Status(
             type = when{
                 (!isLate && isCorrect) -> StatusType.CorrectSolidTinted
                 (!isLate && !isCorrect) -> StatusType.WrongTinted
                 (isLate && isCorrect) -> StatusType.CorrectSimple
                 else -> StatusType.WrongSimple
             }
            )
    }
}
