/*
 * Shows an invitation to join a league identified by a code, fetching the league through the view
 * model on entry and showing a spinner until it arrives. The view model's error, loading and
 * league states drive the dialog: an error message raises an error toast and closes it, and a
 * finished load with no league closes it silently. Once the league is loaded, logged-in users can
 * accept, which passes the code to the onJoin callback, while anonymous users are offered a login
 * instead. Declining calls onDismiss. Both buttons record an analytics event for the given screen
 * before acting, and the dialog closes only through the caller's close callback.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ButtonBorder
import com.bradara.gaminghub.predictor.core.ui.ButtonSolid
import com.bradara.gaminghub.predictor.core.ui.LocalToastDispatcher
import com.bradara.gaminghub.predictor.core.ui.ToastType
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.viewmodel.LeaguesJoinViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun LeagueJoin(data: Any? = null, close: () -> Unit, viewModel: LeaguesJoinViewModel = hiltViewModel()) {
    // data must be a LeagueJoinData whose four components unpack in order as code, screen, onJoin
    // and onDismiss; the default null fails the cast.
    val (code, screen, onJoin, onDismiss) = (data as LeagueJoinData)
    val context = LocalContext.current
    val params = themeParams()
    val api = LocalRepositories.current.api
    val dispatcher = LocalToastDispatcher.current

    // A missing user counts as not logged in, since null is not equal to false.
    val loggedIn = Framework.user.value?.anonymous == false

    val error = viewModel.error
    val loading = viewModel.loading
    val league = viewModel.league

    // Keyed on Unit, the fetch runs once while the dialog stays in composition.
    LaunchedEffect(Unit) {
        viewModel.league(api, code)
    }

    // Reruns whenever the error text changes; an empty string means no error.
    LaunchedEffect(error.value) {
        if (error.value.isNotEmpty()) {
            dispatcher.show(error.value, ToastType.Error)
            close()
        }
    }

    // Close the dialog when loading finished without a league
    LaunchedEffect(loading.value, league.value) {
        if (!loading.value && league.value == null) {
            close()
        }
    }

    Column(
        modifier = Modifier.padding(16.dp, 32.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!loading.value && league.value != null) {
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(R.string.gh_predictor_leagues_invite_title),
                style = Theme.typography.XLM,
            )
            // A missing inviter name or league name falls back to an empty string in the message.
            Text(
                modifier = Modifier.padding(vertical = 8.dp),
                text = stringResource(
                    R.string.gh_predictor_leagues_invite_text,
                    league.value?.userLeaderboard?.ghUserData?.username ?: "",
                    league.value?.name ?: "",
                ),
                style = Theme.typography.MM,
            )
            if (!loggedIn) {
                Text(
                    modifier = Modifier.padding(vertical = 8.dp),
                    text = stringResource(R.string.gh_predictor_leagues_invite_anonymous),
                    style = Theme.typography.MM,
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
            // Label and action both follow loggedIn; the event is tracked before branching.
            ButtonSolid(if (loggedIn) R.string.gh_predictor_leagues_invite_accept else R.string.gh_predictor_leagues_invite_anonymous_log_in) {
                trackEvent(context, params, screen, Event.LeagueJoinLink)
                if (loggedIn) {
                    onJoin(code)
                    close()
                } else {
                    // Anonymous users start login for the current game, and the dialog stays open.
                    Framework.login(params.gameId)
                }
            }
            Spacer(modifier = Modifier.size(8.dp))
            ButtonBorder(R.string.gh_predictor_leagues_invite_decline) {
                trackEvent(context, params, screen, Event.LeagueJoinDecline)
                // onDismiss runs before close, so the caller handles the decline first.
                onDismiss()
                close()
            }

        } else {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(64.dp)
                    .align(Alignment.CenterHorizontally),
                color = Theme.colors.base.primary
            )
        }
    }
}
