/*
 * Renders a head-to-head screen that compares the signed-in user with one opponent. It shows a
 * header with both avatars and season points, a tab row of match days, and a horizontal pager that
 * holds one MatchDay per tab. Self, opponent and match days are database flows that start as null
 * or an empty list, so the screen fills in as each one emits. A one-time effect logs the screen
 * and passes the api and db to the view model's h2h call. The tab row and the pager share one
 * pager state, so tapping a tab and swiping move the same page.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.model.H2HUser
import com.bradara.gaminghub.predictor.core.screens.h2h.MatchDay
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.Avatar
import com.bradara.gaminghub.predictor.core.ui.ScreenContainer
import com.bradara.gaminghub.predictor.core.ui.TabRow
import com.bradara.gaminghub.predictor.core.ui.selectableThemed
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.viewmodel.FriendsPredictionsViewModel
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

@Composable
fun H2H(
    userId: Int,
    focusedMatchDayId: Int,
    mainViewModel: MainViewModel,
    viewModel: FriendsPredictionsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val params = themeParams()
    val (db, api) = LocalRepositories.current

    val scope = rememberCoroutineScope()

    // The key is the current user's id as a string. If no user is set, Kotlin's toString on the
    // null id yields the text "null".
    val self by db.h2hUser().getSelf(Framework.user.value?.id.toString()).collectAsState(null)
    val opponent by db.h2hUser().getOpponent(userId).collectAsState(null)
    val matchDays by db.matchDays().getAll().collectAsState(listOf())
    // pageCount is a lambda, so the count follows matchDays as it goes from empty to the loaded
    // list.
    val pagerState = rememberPagerState(0, pageCount = { matchDays.size })

    // Keyed on Unit, this runs once when the screen enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        trackScreen(context, params, Screen.H2H)
        viewModel.h2h(userId, api, db)
    }

    // Jump to the focused match day, or the first page if it isn't in the list
    LaunchedEffect(matchDays) {
        // A focusedMatchDayId of zero or less keeps page 0. This effect re-runs on every new
        // matchDays list, so each emission scrolls back to the focused page. For example, with ids
        // [5, 7, 9], focus 7 gives index 1 and focus 8 gives -1, which falls back to page 0.
        if (matchDays.isNotEmpty() && focusedMatchDayId > 0) {
            val idx = matchDays.indexOfFirst { it.id == focusedMatchDayId }
            pagerState.scrollToPage(if (idx != -1) idx else 0)
        }
    }

    // Nothing is drawn until match days arrive. This keeps the pager from having zero pages and
    // keeps matchDays[idx] within range.
    if (matchDays.isNotEmpty()) {
        ScreenContainer(
            screen = Screen.H2H,
            title = stringResource(R.string.gh_predictor_h2h_title),
            navBack = false,
            viewModel = mainViewModel,
        ) { pv ->
            Column(Modifier.padding(pv)) {
                Header(self, opponent)
                // Each tab's selected state is read from currentPage, so a swipe also moves the
                // highlight.
                TabRow(pagerState.pageCount, pagerState.currentPage) {
                    matchDays.forEachIndexed { idx, md ->
                        val selected = pagerState.currentPage == idx
                        Column(
                            Modifier
                                .selectableThemed(selected = selected) {
                                    trackEvent(context, params, Screen.H2H, Event.H2HNavigation)
                                    // animateScrollToPage suspends, so it runs in the remembered
                                    // scope tied to this composition rather than in the click
                                    // callback.
                                    scope.launch {
                                        pagerState.animateScrollToPage(idx)
                                    }
                                }
                                .height(55.dp)
                                .padding(start = 12.dp, end = 12.dp, bottom = 10.dp),
                            Arrangement.Bottom,
                            Alignment.CenterHorizontally
                        ) {
                            Text(md.name, style = if (selected) Theme.typography.MB else Theme.typography.MR)
                        }
                    }
                }

                // The opponent's username is passed as an empty string until the opponent row
                // loads.
                HorizontalPager(pagerState) { idx ->
                    MatchDay(userId, opponent?.ghUserData?.username ?: "", matchDays[idx].id, viewModel)
                }
            }
        }
    }
}

/**
 * Two equally weighted columns sit on either side of the "vs" text. A user who has not loaded
 * shows an empty avatar input and 0 points.
 */
@Composable
private fun Header(user: H2HUser?, opponent: H2HUser?) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f, true), Arrangement.Top, Alignment.CenterHorizontally) {
            Avatar(user?.ghUserData)
            Points(user?.seasonLeaderboard?.points ?: 0)
            Label(stringResource(R.string.gh_predictor_h2h_you))
        }

        Text(
            stringResource(R.string.gh_predictor_h2h_vs),
            Modifier.padding(horizontal = 8.dp),
            style = Theme.typography.LM,
        )

        Column(Modifier.weight(1f, true), Arrangement.Top, Alignment.CenterHorizontally) {
            Avatar(opponent?.ghUserData)
            Points(opponent?.seasonLeaderboard?.points ?: 0)
            // Only the opponent is labelled by username. The signed-in user gets a fixed localized
            // label.
            Label(opponent?.ghUserData?.username ?: "")
        }
    }
}

@Composable
private fun Label(name: String) {
    Text(
        name,
        Modifier.padding(top = 4.dp),
        style = Theme.typography.XSR.copy(color = Theme.colors.base.secondaryText),
        textAlign = TextAlign.Center
    )
}

@Composable
private fun Points(value: Int) {
    // The negative letter spacing and 1.1em line height keep the large number compact under the
    // avatar.
    Text(
        value.toString(),
        style = TextStyle(
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = Theme.font,
            letterSpacing = (-2).sp,
            textAlign = TextAlign.Center,
            lineHeight = 1.1.em,
        )
    )
}
