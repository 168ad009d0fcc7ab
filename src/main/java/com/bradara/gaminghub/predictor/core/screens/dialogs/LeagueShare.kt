/*
 * Builds the league invite dialog, which shows a title and three share sections for the league
 * code, quick share and link. The untyped dialog payload is cast and split into the league id and
 * code. A screen-view event is logged once when the dialog enters composition. Each section goes
 * through ShareItem, which draws a heading and a description above the share control passed in as
 * content.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.screens.leagues.ShareCode
import com.bradara.gaminghub.predictor.core.screens.leagues.ShareLink
import com.bradara.gaminghub.predictor.core.screens.leagues.ShareQuick
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.viewmodel.LeaguesShareViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun LeagueShare(data: Any?, leagueShareViewModel: LeaguesShareViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val params = themeParams()
    // The cast fails at runtime unless data is a non-null LeagueShareData, and the destructuring
    // takes its first two components as id and code.
    val (id, code) = data as LeagueShareData

    // The Unit key never changes, so tracking runs once each time the dialog enters composition
    // and not on every recomposition.
    LaunchedEffect(Unit) {
        trackScreen(context, params, Screen.LeaguesInvite)
    }

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 32.dp, start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(stringResource(R.string.gh_predictor_leagues_share_title), style = Theme.typography.XLM)

        // The 16 dp spacing is added to each ShareItem's own 24 dp top padding, so sections sit 40
        // dp apart.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
            ShareItem(
                R.string.gh_predictor_leagues_share_code_title,
                R.string.gh_predictor_leagues_share_code_text,
            ) {
                ShareCode(Screen.LeaguesInvite, code)
            }
            ShareItem(
                R.string.gh_predictor_leagues_share_quick_title,
                R.string.gh_predictor_leagues_share_quick_text,
            ) {
                // Only the quick share control receives the league id and the view model, while
                // the others need just the code.
                ShareQuick(Screen.LeaguesInvite, id, code, leagueShareViewModel)
            }
            ShareItem(
                R.string.gh_predictor_leagues_share_link_title,
                R.string.gh_predictor_leagues_share_link_text,
            ) {
                ShareLink(Screen.LeaguesInvite, code)
            }
        }
    }
}

/**
 * Stacks a heading, a padded description and the caller's share control, resolving both string ids
 * at composition.
 */
@Composable
private fun ShareItem(
    @StringRes title: Int,
    @StringRes text: Int,
    content: @Composable () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(stringResource(title), style = Theme.typography.LM)

        Text(
            stringResource(text),
            modifier = Modifier.padding(top = 12.dp, bottom = 16.dp),
            style = Theme.typography.MR,
        )

        content()
    }
}
