/*
 * Hosts the game screen: inside LocalProviders it takes the view model, theme params and
 * repositories, initialises the model once with any launch deep link, re-initialises on sign-in
 * changes, forwards link and push events as pending deep links, and then renders
 * NavigationWrapper.
 */
package com.bradara.gaminghub.predictor.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.gaminghub.ui.shared.theme.core.provider.LocalParams
import kotlinx.coroutines.flow.filter

@Composable
fun Game(config: ThemeConfig, data: Bundle? = null) {
    LocalProviders(config, data) {
        val model: MainViewModel = hiltViewModel()
        val params = LocalParams.current as Params
        val repositories = LocalRepositories.current
        val (database, api) = repositories

        val user by Framework.user.observeAsState()

        // Holds the anonymous flag of the last user seen; it stays null until the first non-null
        // user arrives, which only sets this baseline.
        var lastIsAnonymous by remember { mutableStateOf<Boolean?>(null) }
        // Only events named onLink or onPush get through.
        val event by Framework.event.filter { it.name in arrayOf("onLink", "onPush") }.collectAsState(initial = null)

        LaunchedEffect(Unit) {
            // The pending deep link is set before init runs; it is read from the "link" key of the
            // nested "data" bundle.
            model.pendingDeepLink.value = data?.getBundle("data")?.getString("link")
            model.init(database, api, params.gameId)
        }

        // Re-initialise after signing in; log out and re-initialise after becoming anonymous.
        LaunchedEffect(user) {
            if (user == null) { return@LaunchedEffect }

            // Example: the first user is anonymous, giving a baseline of true; a later
            // non-anonymous user re-inits, and another anonymous user changes nothing.
            if (lastIsAnonymous == null) {
                lastIsAnonymous = user?.anonymous
            } else if (user?.anonymous == false) {
                if (lastIsAnonymous == true) {
                    lastIsAnonymous = user?.anonymous
                    model.init(database, api, params.gameId)
                }
            } else if (lastIsAnonymous == false) {
                lastIsAnonymous = user?.anonymous
                model.logout(database) { model.init(database, api, params.gameId) }
            }
        }

        // Keyed on the event id, so each new event re-runs this, and events without a link are
        // ignored.
        LaunchedEffect(event?.id) {
            val link = event?.data?.getString("link") ?: return@LaunchedEffect
            model.pendingDeepLink.value = link
        }

        NavigationWrapper(model, gameHostsContent)
    }
}
