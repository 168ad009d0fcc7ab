/*
 * Renders a row with two team pickers, one for the home side and one for the away side, drawn only
 * when the team list is non-null and non-empty. Each picker owns its own expanded flag and passes
 * that same state object to a text field and a dropdown, so the two children read and write one
 * value. The dropdown reports picks through the caller's callback, and both children label teams
 * with formatTeamLabel.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.bradara.feature.common.datamodels.general.TeamDataModel

@Composable
fun TeamSelectionSection(
    teams: List<TeamDataModel>?,
    homeTeam: TeamDataModel?,
    awayTeam: TeamDataModel?,
    onHomeTeamSelected: (TeamDataModel) -> Unit,
    onAwayTeamSelected: (TeamDataModel) -> Unit,
) {
    teams?.let {
        // An empty list returns before any layout is emitted, just as a null list skips the let
        // block, so the section takes no space.
        if (it.isEmpty()) return

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .wrapContentHeight()
        ) {
            // The two references link to each other's edges, chaining the selectors across the row
            // with a 10dp gap between them and 10dp after the away selector.
            val (hostComponentConstraint, guestComponentConstraint) = createRefs()

            // Home and away selectors sit side by side
            TeamSelectorComponent(
                modifier = Modifier.constrainAs(hostComponentConstraint) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(guestComponentConstraint.start, margin = 10.dp)
                    // fillToConstraints sizes the selector to the span between its linked edges
                    // instead of its content width.
                    width = Dimension.fillToConstraints
                },
                teams = teams,
                selectedTeam = homeTeam,
                onTeamSelected = { selectedTeam -> onHomeTeamSelected(selectedTeam) }
            )

            TeamSelectorComponent(
                modifier = Modifier.constrainAs(guestComponentConstraint) {
                    top.linkTo(parent.top)
                    start.linkTo(hostComponentConstraint.end)
                    end.linkTo(parent.end, margin = 10.dp)
                    width = Dimension.fillToConstraints
                },
                teams = teams,
                selectedTeam = awayTeam,
                onTeamSelected = { selectedTeam -> onAwayTeamSelected(selectedTeam) }
            )
        }
    }
}

@Composable
fun TeamSelectorComponent(
    modifier: Modifier,
    teams: List<TeamDataModel>?,
    selectedTeam: TeamDataModel?,
    onTeamSelected: (TeamDataModel) -> Unit
) {
    // Remembered per selector instance, so home and away expand independently and keep the flag
    // across recompositions.
    val isExpanded = remember { mutableStateOf(false) }

    Box(modifier = modifier) {
        // Text field for team selector
        GenericTextFieldSelector(
            expandedState = isExpanded,
            labelText = "Team",
            contentText = formatTeamLabel(selectedTeam)
        )
        // List the teams on dropdown
        GenericDropDown(
            mExpanded = isExpanded,
            items = teams,
            onItemSelected = onTeamSelected,
            displayNameBuilder = { formatTeamLabel(it) }
        )
    }
}

fun formatTeamLabel(model: TeamDataModel?): String {
    // A team named Lions with id 7 gives "Lions - 7", while null gives the placeholder prompt.
    return model?.let { "${it.displayName} - ${it.id}" } ?: "Select a team"
}
