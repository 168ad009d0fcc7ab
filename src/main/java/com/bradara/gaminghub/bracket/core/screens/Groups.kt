/*
 * Shows the group stage for the fan to order each group's teams, then hands the predicted
 * standings on to the bracket. Groups and the leaderboard come from database flows, and
 * predictions are read from the view model, where a standing of 0 means the team is not ranked
 * yet. One effect ranks such teams group by group in their slot order. Each row drag goes to the
 * view model and marks the session as changed. The Next button builds the bracket from the groups
 * before it navigates.
 */
package com.bradara.gaminghub.bracket.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.LocalNavDispatcher
import com.bradara.gaminghub.bracket.core.LocalRepositories
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.ui.ButtonSolid
import com.bradara.gaminghub.bracket.core.ui.ScreenContainer
import com.bradara.gaminghub.bracket.core.ui.groups.Group
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.trackScreen
import com.bradara.gaminghub.bracket.core.viewmodel.MainViewModel

/**
 * Bottom spacer as tall as the system bar insets, so the Next button can scroll above the
 * navigation bar.
 */
internal val groupsSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars))
}

/**
 * The group stage to predict: each group's teams are put in order by dragging. Teams without a
 * standing yet are ranked by their order first, so every row can be dragged. Going on prepares
 * the bracket from the predicted standings and opens it.
 */
@Composable
internal fun Groups(viewModel: MainViewModel) {
    val context = LocalContext.current
    val params = themeParams()
    val nav = LocalNavDispatcher.current
    val (db, _) = LocalRepositories.current
    val groups by remember(db) { db.phases().getGroups() }.collectAsState(initial = null)
    val leaderboard by remember(db) { db.leaderboard().getOne() }.collectAsState(initial = null)
    // Not late until the leaderboard has loaded or when it lacks a groups entry.
    val isLate = leaderboard?.predictedTooLateOn?.groups ?: false
    val screen = if (viewModel.predicted) Screen.EditGroups else Screen.CreateGroups
    // Read on every recomposition, so the effect key below sees new predictions as soon as the
    // view model replaces them.
    val predictions = viewModel.predictions

    LaunchedEffect(Unit) {
        trackScreen(context, params, screen)
    }

    // Also runs when teams without a standing come: the groups may come from the database before the predictions,
    // which are laid anew when a fan signs in.
    LaunchedEffect(groups, predictions.count { it.standing == 0 }) {
        // Teams in each slot are visited by ascending order and only those still at standing 0 are
        // passed on with a null standing; for example, teams with order 1, 2, 3 all at 0 are sent
        // in that order. Once none are at 0 the count key stays 0, so the effect only runs again
        // when the groups or that count change.
        groups?.slots?.forEach { slot ->
            slot.teams?.sortedBy { it.slotTeam.order }?.forEach { team ->
                if (predictions.any { it.id == team.slotTeam.id && it.standing == 0 }) {
                    viewModel.predictGroupTeam(slot, team.slotTeam, null)
                }
            }
        }
    }

    ScreenContainer(model = viewModel, screen = screen) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // Slots are shown by their order field; keying rows by slot id keeps each group's drag
            // state tied to it when the list updates.
            val slots = groups?.slots?.sortedBy { it.slot.order } ?: emptyList()
            items(slots, key = { it.slot.id }) { slot ->
                val slotTeamIds = slot.teams?.map { it.slotTeam.id } ?: emptyList()
                Group(
                    group = slot,
                    predictions = predictions.filter { it.id in slotTeamIds },
                    isLate = isLate,
                    editable = true,
                    predict = { slotTeam, standing ->
                        viewModel.predictGroupTeam(slot, slotTeam, standing)
                        viewModel.changed = true
                    },
                )
            }
            // Hidden while no slots are loaded; when it shows, groups is non-null, because slots
            // came from it.
            if (slots.isNotEmpty()) {
                item {
                    ButtonSolid(text = R.string.gh_bracket_groups_button_next, modifier = Modifier.fillMaxWidth()) {
                        viewModel.prepareBracketFromGroups(db, groups)
                        nav.navigate(Screens.Bracket.route)
                    }
                }
            }
            item(content = groupsSpacerItem)
        }
    }
}
