package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData

/**
 * One full-width row of a vertical match unit (after the caller's modifier), its content placed
 * by horizontalArrangement and centred vertically.
 */
@Composable
fun rowHolder(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/**
 * The title of a team, cut with an ellipsis after maxLines lines.
 */
@Composable
fun teamNameRow(
    modifier: Modifier = Modifier,
    teamData: BaseMatchUnitTeamData,
    maxLines: Int = 2,
    textColor: Color = UefaTheme.colors.text.primary,
) {
    Text(
        modifier = modifier,
        text = teamData.title,
        color = textColor,
        style = UefaTheme.typography.teamName,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
