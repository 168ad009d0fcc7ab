/*
 * Renders the predictions screen as a tab row of match days above a horizontal pager that shows
 * one match day per page. Match days and per-match-day leaderboard points come from database flows
 * collected as state, starting as empty lists. A launched effect asks the view model to load match
 * days from the API whenever the observed user changes. The view model's currentMatchDayId picks
 * the starting page and any requested jump, and is reset to 0 after a jump. Its scrollToTopOnMD is
 * set when a user taps the tab that is already selected. A league-join deep link either navigates
 * to the leagues screen or opens a join bottom sheet.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.LocalNavDispatcher
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.screens.dialogs.LeagueJoinData
import com.bradara.gaminghub.predictor.core.screens.predictions.LocalFormGuideDispatcher
import com.bradara.gaminghub.predictor.core.screens.predictions.MatchDay
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.PointsBadge
import com.bradara.gaminghub.predictor.core.ui.ScreenContainer
import com.bradara.gaminghub.predictor.core.ui.TabRow
import com.bradara.gaminghub.predictor.core.ui.selectableThemed
import com.bradara.gaminghub.predictor.core.util.DeepLinking
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

@Composable
fun Predictions(viewModel: MainViewModel) {
  val context = LocalContext.current
  val params = themeParams()
  // Unpacks the composition-provided repositories into database and API access; the load call
  // below needs both.
  val (db, api) = LocalRepositories.current
  val navDispatcher = LocalNavDispatcher.current
  val bottomSheetDispatcher = LocalBottomSheetDispatcher.current
  val formGuideDispatcher = LocalFormGuideDispatcher.current
  val sc = rememberCoroutineScope()
  val user by Framework.user.observeAsState()
  val matchDays by db.matchDays().getAllChanged().collectAsState(initial = emptyList())
  val mdPoints by db.mdLeaderboard().getAll().collectAsState(initial = emptyList())

  // Keyed on user so loading reruns after a login or user switch; while user is null nothing is
  // loaded.
  LaunchedEffect(Unit, user) {
    user?.let { u ->
      viewModel.loadMatchDays(api, db, u.id)
    }
  }

  // Only a user whose anonymous flag is false goes straight to leagues. A null user falls into the
  // else branch, where a non-null join code opens the join sheet; the sheet's second callback
  // clears the pending deep link.
  DeepLinking.Effect(viewModel, DeepLinking.Segments.LEAGUE_JOIN) { joinCode ->
    if (Framework.user.value?.anonymous == false) {
      // Logged in: open the leagues screen
      navDispatcher.navigate(Screens.Leagues.route)
    } else if (joinCode != null) {
      bottomSheetDispatcher.show(
        BottomSheets.LeagueJoin,
        LeagueJoinData(
          joinCode,
          Screen.Leagues,
          {},
          { viewModel.pendingDeepLink.value = null }
        )
      )
    }
  }

  ScreenContainer(viewModel = viewModel, screen = Screen.PredictionsOpen) {
    Column(modifier = Modifier.padding(it)) {
      if (matchDays.isNotEmpty()) {
        // indexOfFirst gives -1 when no match day has the requested id, including the reset value
        // 0, so the pager then starts at page 0.
        val currentMD = matchDays.indexOfFirst { md -> md.id == viewModel.currentMatchDayId }
        // The initial page is used only when the pager state is first remembered; later requests
        // go through the effect below.
        val pagerState = rememberPagerState(if (currentMD < 0) 0 else currentMD) { matchDays.size }
        // Jump to the requested match day once, then clear the request
        LaunchedEffect(matchDays, viewModel.currentMatchDayId) {
          // Any id above 0 is cleared even when it is not in the list, so an unknown id is dropped
          // rather than retried when match days update.
          if (matchDays.isNotEmpty() && viewModel.currentMatchDayId > 0) {
            matchDays.indexOfFirst { md -> md.id == viewModel.currentMatchDayId }.takeIf { i -> i >= 0 }?.let { req ->
              pagerState.scrollToPage(req)
            }
            viewModel.currentMatchDayId = 0
          }
        }
        TabRow(pagerState.targetPage, pagerState.currentPage) {
          matchDays.forEachIndexed { i, md ->
            val lMD = mdPoints.find { it.id == md.id }
            val selected = pagerState.currentPage == i
            // Tapping the current tab marks this match day for scroll-to-top; tapping another
            // clears that mark and animates the pager there in the remembered coroutine scope.
            fun scrollToPage() {
              if (pagerState.currentPage == i) {
                viewModel.scrollToTopOnMD = md.id
              } else {
                viewModel.scrollToTopOnMD = null
                sc.launch { pagerState.animateScrollToPage(i) }
              }
            }
            Column(
              modifier = Modifier
                .selectableThemed(selected = selected, onClick = {
                  trackEvent(context, params, Screen.PredictionsOpen, Event.MatchDayNavigation)
                  scrollToPage()
                })
                .size(55.dp)
                .padding(start = 12.dp, end = 12.dp, bottom = if (lMD?.points != null && !lMD.isLive) 8.dp else 10.dp),
              verticalArrangement = Arrangement.Bottom,
              horizontalAlignment = Alignment.CenterHorizontally
            ) {
              // A stored 12.0 becomes 12. With points present the tab shows a small name and a
              // badge; with none, only the name, bold when selected.
              val points = lMD?.points?.toInt()
              if (points != null && lMD != null) {
                Text(md.name, modifier = Modifier.padding(bottom = if (lMD.isLive) 2.dp else 0.dp), style = Theme.typography.XSR.copy(color = Theme.colors.neutral.text02))
                PointsBadge(points, lMD.isLive)
              }
              if (points == null)
                Text(
                  md.name,
                  style = if (selected) Theme.typography.MB else Theme.typography.MR
                )
            }
          }
        }

        // Each page gets its match day id and whether it is the current page; form-guide requests
        // pass that page's match day along with the key, match and team.
        HorizontalPager(
          state = pagerState,
        ) { x ->
          MatchDay(matchDays[x].id, pagerState.currentPage == x, viewModel, { formKey, matchId, team ->
            formGuideDispatcher.open(formKey, matchDays[x], matchId, team)
          })
        }
      }
    }
  }
}
