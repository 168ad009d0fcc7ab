/*
 * Shows a bracket match unit's home and away team names as two rows in a column, one line each,
 * with the layout chosen by stacked. When stacked, the two rows keep their natural height and are
 * grouped in the vertical centre of the column. Otherwise the rows split the column's height
 * equally, with a themed gap between them, and use the theme's team title colour.
 */
package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.MatchTeamData
import com.bradara.feature.match.ui.match.matchunit.vertical.rowHolder
import com.bradara.feature.match.ui.match.matchunit.vertical.teamNameRow

@Composable
internal fun BracketMatchUnitTeamsComponent(modifier: Modifier, matchTeamData: MatchTeamData, stacked: Boolean) {

    // Stacked rows get no weight, so they are only as tall as their content, and
    // Arrangement.Center puts the pair together in the middle of whatever height the modifier
    // gives.
    if (stacked) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center) {
            rowHolder(Modifier, Arrangement.Start) {
                teamNameRow(Modifier.fillMaxWidth(1f), matchTeamData.homeTeam, maxLines = 1)
            }

            rowHolder(Modifier, Arrangement.Start) {
                teamNameRow(Modifier.fillMaxWidth(1f), matchTeamData.awayTeam, maxLines = 1)
            }
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center) {
            // With equal weights and fill set to true, each row gets half the height left after
            // the spacer. For example, a 100dp column with an 8dp spacer gives each row 46dp,
            // whatever the name's text height.
            rowHolder(Modifier.weight(1f, true), Arrangement.Start) {
                // Only this branch passes the theme's team title colour. The stacked branch uses
                // teamNameRow's default colour.
                teamNameRow(Modifier.fillMaxWidth(1f), matchTeamData.homeTeam, maxLines = 1, textColor = UefaTheme.colors.palette.teamTitle)
            }

            // The spacer's fixed height is taken out first, and the weighted rows then share only
            // the height that remains.
            Spacer(Modifier.height(UefaTheme.sizes.dimensions.teamSpacing))

            rowHolder(Modifier.weight(1f, true), Arrangement.Start) {
                teamNameRow(Modifier.fillMaxWidth(1f), matchTeamData.awayTeam, maxLines = 1, textColor = UefaTheme.colors.palette.teamTitle)
            }
        }
    }
}
