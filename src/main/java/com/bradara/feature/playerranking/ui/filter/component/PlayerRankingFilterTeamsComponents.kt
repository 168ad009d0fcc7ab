/*
 * Renders a titled grid of teams for the player-ranking filter, four teams per row, and highlights
 * the teams found in the selected list. PlayerRankingFilterTeamsComponent splits the list into
 * groups of four and passes each group to PlayerRankingTeamRowComponent. That row turns each slot
 * into a PlayerRankingTeamComponent cell. Selection is not stored here: the caller supplies
 * selectedTeams and receives taps through onTeamClicked, so highlighting changes only when the
 * caller passes a new list.
 */
package com.bradara.feature.playerranking.ui.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.components.TeamComponentForName
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PlayerRankingFilterTeamsComponent(
    modifier: Modifier = Modifier,
    title: String,
    teams: List<TeamData?>,
    selectedTeams: List<TeamData>,
    onTeamClicked: (TeamData) -> Unit,
) {
    // With an empty teams list, only the title is drawn.
    Column(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier.padding(
                UefaTheme.sizes.spacing.m,
            ),
            color = UefaTheme.colors.content.primary,
            style = UefaTheme.typography.titleSmall,
        )
        // Lay the teams out in rows of four
        teams.chunked(4).forEach {
            // The last group may be shorter than four, and getOrNull fills its missing slots with
            // null. For example, 10 teams give rows of 4, 4 and 2, and the last row gets two empty
            // cells that still take their weighted share of the width. Null entries in teams also
            // become empty cells.
            PlayerRankingTeamRowComponent(
                teams = selectedTeams,
                team1 = it.getOrNull(0),
                team2 = it.getOrNull(1),
                team3 = it.getOrNull(2),
                team4 = it.getOrNull(3),
                onTeamClicked = onTeamClicked,
            )
        }
    }
}

/**
 * Draws one grid cell. A null team leaves a blank cell with the same background, so the row keeps
 * its spacing.
 */
@Composable
fun PlayerRankingTeamComponent(
    modifier: Modifier = Modifier,
    team: TeamData?,
    selected: Boolean,
    onTeamClicked: (TeamData) -> Unit,
) {
    Column(
        modifier =
            modifier
                .width(116.dp)
                .background(UefaTheme.colors.background.primary)
                .padding(
                    UefaTheme.sizes.spacing.xs,
                ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        team?.let {
            // A null name shows as an empty label. This inner click reports the same team as the
            // cell-wide click that the row attaches.
            TeamComponentForName(
                name = it.name.orEmpty(),
                data = it.logoData,
                onClick = { onTeamClicked(it) },
                selected = selected,
            )
        }
    }
}

/**
 * Builds one row of up to four cells with equal weight. Here teams is the selected list. A cell
 * counts as selected when its team's name matches any selected team's name, so matching is by
 * name, not by object equality.
 */
@Composable
fun PlayerRankingTeamRowComponent(
    modifier: Modifier = Modifier,
    team1: TeamData? = null,
    team2: TeamData? = null,
    team3: TeamData? = null,
    team4: TeamData? = null,
    teams: List<TeamData>,
    onTeamClicked: (TeamData) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        PlayerRankingTeamComponent(
            modifier =
                Modifier
                    .weight(1f)
                    .clickable(enabled = true) {
                        // A tap on an empty slot does nothing, because the callback runs only when
                        // the slot holds a team.
                        team1?.let { onTeamClicked(it) }
                    },
            team = team1,
            selected = teams.map { it.name }.contains(team1?.name),
            onTeamClicked = onTeamClicked,
        )
        PlayerRankingTeamComponent(
            modifier =
                Modifier
                    .weight(1f)
                    .clickable(enabled = true) {
                        team2?.let { onTeamClicked(it) }
                    },
            team = team2,
            selected = teams.map { it.name }.contains(team2?.name),
            onTeamClicked = onTeamClicked,
        )
        PlayerRankingTeamComponent(
            modifier =
                Modifier
                    .weight(1f)
                    .clickable(enabled = true) {
                        team3?.let { onTeamClicked(it) }
                    },
            team = team3,
            selected = teams.map { it.name }.contains(team3?.name),
            onTeamClicked = onTeamClicked,
        )
        PlayerRankingTeamComponent(
            modifier =
                Modifier
                    .weight(1f)
                    .clickable(enabled = true) {
                        team4?.let { onTeamClicked(it) }
                    },
            team = team4,
            selected = teams.map { it.name }.contains(team4?.name),
            onTeamClicked = onTeamClicked,
        )
    }
}
