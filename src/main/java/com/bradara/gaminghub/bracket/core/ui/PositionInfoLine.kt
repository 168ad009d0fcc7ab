/*
 * Renders a single standing line for a bracket player from a PointsBreakdown, or nothing at all.
 * While the bracket is running it shows correct picks out of total picks. Once it is finished it
 * shows the top-percentage figure instead. The numbers are formatted into a localized string and
 * then passed to boldPart.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.model.PointsBreakdown
import com.bradara.gaminghub.bracket.core.util.boldPart

@Composable
internal fun PositionInfoLine(
    isLate: Boolean,
    isFinished: Boolean,
    breakdown: PointsBreakdown,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn for a late entry. A running bracket always shows a line. A finished one
    // shows a line only when percentageTopOfPlayers is 1 to 45 inclusive, so 30 shows while 0 or
    // 46 hides the line.
    if (!isLate && (!isFinished || breakdown.percentageTopOfPlayers in 1..45)) {
        Text(
            text =
                if (isFinished) {
                    // boldPart gets the same number as text that was formatted into the resource,
                    // so the marked part matches what the string rendered.
                    stringResource(R.string.gh_bracket_points_block_position_final, breakdown.percentageTopOfPlayers).boldPart(
                        breakdown.percentageTopOfPlayers.toString(),
                    )
                } else {
                    stringResource(
                        R.string.gh_bracket_points_block_position_current,
                        breakdown.correctPicks,
                        breakdown.totalPicks,
                    ).boldPart(breakdown.correctPicks.toString(), breakdown.totalPicks.toString())
                },
            modifier = modifier,
            style = style,
        )
    }
}
