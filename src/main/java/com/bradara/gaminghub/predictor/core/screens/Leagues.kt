/*
 * Shows the leagues tab by following the framework's current user. An anonymous user is tracked as
 * an anonymous leagues visit and sees a sign-in placeholder. Any other state renders the signed-in
 * leagues screen from the leagues package.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.screens.leagues.PlaceHolder
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ScreenContainer
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel

@Composable
fun Leagues(viewModel: MainViewModel) {
    val context = LocalContext.current
    val themeParams = themeParams()
    val user by Framework.user.observeAsState()

    // Keyed on user, so tracking runs again only when the observed user changes rather than on
    // every recomposition; a null user tracks nothing.
    LaunchedEffect(user) { user?.let { if (it.anonymous) trackScreen(context, themeParams, Screen.LeaguesAnonymous) } }

    ScreenContainer(
        viewModel = viewModel,
        screen = Screen.LeaguesAnonymous,
        title = stringResource(id = R.string.gh_predictor_leagues_title),
    ) { Box(Modifier.fillMaxSize().padding(it)) {
        // A null user (not yet loaded) yields null here and falls to the else branch, not the
        // placeholder.
        when(user?.anonymous) {
            // The placeholder's button starts login with the current theme's game id.
            true -> PlaceHolder(
                R.string.gh_predictor_leagues_anonymous_title,
                R.string.gh_predictor_leagues_anonymous_text,
                R.string.gh_predictor_leagues_anonymous_button,
            ) { Framework.login(themeParams.gameId) }

            // The signed-in leagues screen lives in the leagues package.
            else -> com.bradara.gaminghub.predictor.core.screens.leagues.Leagues(viewModel)
        } } }
}
