/*
 * Renders the share screen for a private league, offering three ways to pass on its join code. The
 * league name arrives encoded and is decoded once per composition, then shown as both the
 * container title and the app bar text. A screen view is logged on first composition. The body is
 * a heading followed by three cards built by ShareCard, each pairing a title and explanation with
 * a share widget that receives the code. The settings action navigates to league settings using
 * the league id.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.LocalNavDispatcher
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.screens.leagues.Heading
import com.bradara.gaminghub.predictor.core.screens.leagues.Card
import com.bradara.gaminghub.predictor.core.screens.leagues.ShareCode
import com.bradara.gaminghub.predictor.core.screens.leagues.ShareLink
import com.bradara.gaminghub.predictor.core.screens.leagues.ShareQuick
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ScreenContainer
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.decodeParam
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.viewmodel.LeaguesShareViewModel
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * The id is used only for settings navigation and quick share, while code feeds all three share
 * widgets. The default leagueShareViewModel comes from Hilt and is passed on only to ShareQuick.
 */
@Composable
fun LeagueShare(
    id: Int,
    name: String,
    code: String,
    viewModel: MainViewModel,
    leagueShareViewModel: LeaguesShareViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val themeParams = themeParams()
    val navDispatcher = LocalNavDispatcher.current
    // Decoding here keeps the container title and the app bar Text identical, since both read this
    // value.
    val title = decodeParam(name)

    // With Unit as key, the effect never restarts on recomposition. Tracking fires once each time
    // the screen enters composition.
    LaunchedEffect(Unit) {
        trackScreen(context, themeParams, Screen.LeaguesPrivateEmpty)
    }

    // The same Screen value is given to tracking, the container and every share widget, so all of
    // them report under one screen.
    ScreenContainer(
        viewModel = viewModel,
        screen = Screen.LeaguesPrivateEmpty,
        title = title,
        appBarContent = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    style = Theme.typography.MM
                )
                Text(
                    text = stringResource(R.string.gh_predictor_leagues_empty),
                    style = Theme.typography.XSR
                )
            }
        },
        actions = {
            IconButton(
                onClick = {
                    navDispatcher.navigate(
                        Screens.LeagueSettings.withArgs("leagueId" to id)
                    )
                },
                content = ComposableSingletonsLeagueShare.settingsIcon
            )
        }
    ) {
        // Modifiers apply outside-in. The container's inner padding comes first so content clears
        // its bars, then safe-drawing insets, then a 16dp margin.
        Column(
            modifier = Modifier
                .padding(it)
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .padding(16.dp)
        ) {
            Heading(title = R.string.gh_predictor_leagues_share_title)
            // Only the cards get the 16dp gaps. The heading sits outside this column and has no
            // spacing added.
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                ShareCard(R.string.gh_predictor_leagues_share_code_title, R.string.gh_predictor_leagues_share_code_text) { ShareCode(Screen.LeaguesPrivateEmpty, code) }
                // Quick share is the only widget that needs the league id and the view model as
                // well as the code.
                ShareCard(R.string.gh_predictor_leagues_share_quick_title, R.string.gh_predictor_leagues_share_quick_text) { ShareQuick(Screen.LeaguesPrivateEmpty, id, code, leagueShareViewModel) }
                ShareCard(R.string.gh_predictor_leagues_share_link_title, R.string.gh_predictor_leagues_share_link_text) { ShareLink(Screen.LeaguesPrivateEmpty, code, Theme.colors.neutral.text02) }
            }
        }
    }
}

@Composable
private fun ShareCard(
    @StringRes title: Int,
    @StringRes text: Int,
    content: @Composable () -> Unit
) {
    Card {
        Text(
            text = stringResource(title),
            style = Theme.typography.LB
        )
        // The explanation is shown in the secondary text colour. Its 20dp bottom padding is the
        // gap above the card's share content.
        Text(
            text = stringResource(text),
            modifier = Modifier.padding(top = 8.dp, bottom = 20.dp),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
        )
        content()
    }
}
