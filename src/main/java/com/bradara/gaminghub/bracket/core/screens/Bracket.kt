/*
 * Shows the knockout bracket for the fan to predict and saves the predictions. Phases, teams,
 * leaderboard and points breakdown are read from database flows, and each is null until its first
 * emission. Each pick goes to the view model and marks the session as changed. Saving sends
 * everything through the view model with both the database and the API; on success it clears the
 * changed flag, shows a toast and goes home. On failure it shows the returned message, or a
 * default one.
 */
package com.bradara.gaminghub.bracket.core.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.LocalNavDispatcher
import com.bradara.gaminghub.bracket.core.LocalRepositories
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.ui.ButtonSolid
import com.bradara.gaminghub.bracket.core.ui.LocalToastDispatcher
import com.bradara.gaminghub.bracket.core.ui.ScreenContainer
import com.bradara.gaminghub.bracket.core.ui.ToastType
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.trackScreen
import com.bradara.gaminghub.bracket.core.viewmodel.MainViewModel
import com.bradara.gaminghub.bracket.core.ui.bracket.Bracket as BracketView

/**
 * Bottom spacer as tall as the system bar insets, so the last row can scroll clear of the
 * navigation bar.
 */
internal val bracketSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars))
}

/**
 * The knockout bracket to predict: a tap on a team of a slot picks it as the slot's winner. Saving
 * sends every prediction and goes back home.
 */
@Composable
internal fun Bracket(viewModel: MainViewModel) {
    val context = LocalContext.current
    val params = themeParams()
    val nav = LocalNavDispatcher.current
    val toast = LocalToastDispatcher.current
    val (db, api) = LocalRepositories.current
    // remember(db) builds each flow once per database instance, so recomposition does not restart
    // the query.
    val phases by remember(db) { db.phases().getBracket() }.collectAsState(initial = null)
    val teams by remember(db) { db.teams().getAll() }.collectAsState(initial = null)
    val leaderboard by remember(db) { db.leaderboard().getOne() }.collectAsState(initial = null)
    val pointsPhases by remember(db) { db.pointsBreakdownPhases().getAll() }.collectAsState(initial = null)
    // Treated as not late until the leaderboard has loaded or when it holds no knockout entry.
    val isLate = leaderboard?.predictedTooLateOn?.knockout ?: false
    // The same screen value drives tracking, the container and the bracket view, so a fan who
    // already predicted is tracked as editing.
    val screen = if (viewModel.predicted) Screen.EditKnockout else Screen.CreateKnockout
    // Guards against double submits: the button shows loading and is disabled while true, and the
    // callback always resets it before branching.
    var saving by remember { mutableStateOf(false) }
    // Both texts are resolved up front so the save callback can use them without reading resources
    // itself.
    val saved = context.getString(R.string.gh_bracket_bracket_saved)
    val saveError = context.getString(R.string.gh_bracket_bracket_save_error)

    // Keyed on Unit, so the screen is tracked once per entry, not on every recomposition.
    LaunchedEffect(Unit) {
        trackScreen(context, params, screen)
    }

    ScreenContainer(model = viewModel, screen = screen) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
        ) {
            item {
                // While loading, phases and teams fall back to empty lists, but pointsPhases is
                // passed as it is, possibly null; willBeLate is always false here.
                BracketView(
                    phases = phases ?: emptyList(),
                    teams = teams ?: emptyList(),
                    predictions = viewModel.predictions,
                    pointsPhases = pointsPhases,
                    isLate = isLate,
                    willBeLate = false,
                    screen = screen,
                    predict = { slot, teamId ->
                        viewModel.predict(db, slot, teamId)
                        viewModel.changed = true
                    },
                )
            }
            item {
                Column(Modifier.padding(16.dp)) {
                    ButtonSolid(
                        text = R.string.gh_bracket_bracket_button_save,
                        modifier = Modifier.fillMaxWidth(),
                        loading = saving,
                        disabled = saving,
                    ) {
                        saving = true
                        // The callback gets a success flag and an optional message, for example
                        // (false, null) shows the default save error.
                        viewModel.save(db, api) { success, message ->
                            saving = false
                            if (success) {
                                viewModel.resetChanged()
                                toast.show(saved)
                                nav.navigate(Screens.Home.route, true)
                            } else {
                                toast.show(message ?: saveError, ToastType.Error)
                            }
                        }
                    }
                }
            }
            item(content = bracketSpacerItem)
        }
    }
}
