/*
 * Shows, for one match day, a horizontal pager of match cards above a section with either the
 * user's own prediction or friends' league predictions for the match on screen. Matches come from
 * a database flow keyed by the match day id, and the view model is called with the API and
 * database when the screen opens. The pager's current page sets selectedMatch, and that index
 * picks the match used by the lower section, its own prediction and its entry in the leagues
 * collection. Leagues for a match are requested only once it is neither predictable nor inactive,
 * which is the only case where league rows are shown.
 */
package com.bradara.gaminghub.predictor.core.screens.friends_predictions

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.model.PredictionWithData
import com.bradara.gaminghub.predictor.core.screens.predictions.Match
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ButtonBorder
import com.bradara.gaminghub.predictor.core.ui.Card
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.ui.PredictionRowWithStats
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.viewmodel.FriendsPredictionsViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * The lower section picks one branch per match. An empty list or loading shows a spinner. A
 * predictable match shows a prompt to predict, or a note that friends' picks are hidden. Otherwise
 * the screen shows an empty-leagues prompt, or the user's own row followed by each league's
 * members.
 */
@Composable
@Suppress("LongMethod", "CognitiveComplexMethod")
fun MatchDay(
    focusedMatchId: Int,
    matchDay: MatchDay,
    viewModel: FriendsPredictionsViewModel,
    openLeague: (League) -> Unit,
    openLeagues: () -> Unit,
    openH2H: (Int) -> Unit,
    openBreakdown: (MatchWithData) -> Unit,
    openPrediction: (MatchWithData) -> Unit
) {
    val (db, api) = LocalRepositories.current
    // Index into matches, kept in step with the pager page; every read of matches[selectedMatch]
    // sits behind an isNotEmpty check.
    var selectedMatch by remember { mutableIntStateOf(0) }
    val loading by viewModel.loading
    val leagues = viewModel.leagues
    // Starts as an empty list, so the first composition always takes the empty path and shows the
    // loader until the database emits.
    val matches by db.matches().getAll(id = matchDay.id).collectAsState(emptyList())
    // The page count lambda reads matches.size, so the pager gains pages when the flow emits a
    // longer list.
    val pagerState = rememberPagerState { matches.size }

    // Keyed on the day id, so the view model is called again only when the match day changes, not
    // on recomposition.
    LaunchedEffect(matchDay.id) {
        viewModel.matches(day = matchDay.id, api, db)
    }

    // Reruns on a new page or a new list emission. For example, if the selected match is still
    // predictable, no leagues are requested and the predict prompt or hidden note is shown
    // instead.
    LaunchedEffect(selectedMatch, matches) {
        if (matches.isNotEmpty() && !matches[selectedMatch].match.predictable && !matches[selectedMatch].match.isInactive()) {
            viewModel.getLeagues(api, match = matches[selectedMatch].match.id)
        }
    }

    // Runs when matches first becomes non-empty, not on every emission. A focusedMatchId of 0 or less
    // means no focus is requested. An id missing from the list falls back to page 0.
    LaunchedEffect(matches.isNotEmpty()) {
        if (matches.isNotEmpty() && focusedMatchId > 0) {
            val index = matches.indexOfFirst { it.match.id == focusedMatchId }
            pagerState.scrollToPage(if (index != -1) index else 0)
        }
    }

    // Copies the pager page into selectedMatch after the page settles. For the frame in between,
    // the lower section still reflects the previous match.
    LaunchedEffect(pagerState.currentPage) {
        selectedMatch = pagerState.currentPage
    }

    // Null both when there are no matches yet and when the selected match has no own prediction;
    // the predictable branch treats null as "not predicted yet".
    val data: PredictionWithData? = if (matches.isNotEmpty()) {
        matches[selectedMatch].ownPrediction
    } else {
        null
    }

    // The pager and the section below scroll together as one column, inset from the system bars.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .windowInsetsPadding(WindowInsets.systemBars),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Each page renders Match in info mode with no-op callbacks. Only the scores breakdown is
        // wired, and it opens the match on that page, which need not be the selected one.
        HorizontalPager(
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
            state = pagerState,
            pageSpacing = 12.dp
        ) { page ->
            Match(
                match = matches[page],
                predict = { _, _ -> },
                setJoker = {},
                openFormGuide = {},
                openPrediction = {},
                openSecondaryPrediction = {},
                openFriendsPrediction = {},
                openScoresBreakdown = { openBreakdown(matches[page]) },
                infoMode = true
            )
        }

        Divider(color = Theme.colors.neutral.ui02, modifier = Modifier.padding(horizontal = 16.dp))

        Column(modifier = Modifier.padding(16.dp)) {
            if (matches.isEmpty() || loading) {
                Loader()
            } else if (matches[selectedMatch].match.predictable) {
                // The user has not predicted this still-open match, so the button opens the
                // prediction flow for the selected match.
                if (data == null) {
                    Empty(
                        title = R.string.gh_predictor_match_friends_no_prediction_title,
                        text = R.string.gh_predictor_match_friends_no_prediction_text,
                        button = R.string.gh_predictor_match_friends_no_prediction_button,
                        onClick = {
                            openPrediction(matches[selectedMatch])
                        }
                    )
                } else {
                    // The user has predicted but the match is still predictable, so friends'
                    // predictions are not shown.
                    Text(
                        text = stringResource(R.string.gh_predictor_match_friends_hidden),
                        style = Theme.typography.MR,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 60.dp)
                    )
                }
            } else if (leagues.isEmpty()) {
                // Checks the whole leagues collection, not the selected match's entry. A match
                // missing from a non-empty collection reaches the list branch and shows the
                // Leagues loader instead.
                Empty(
                    title = R.string.gh_predictor_match_friends_no_leagues_title,
                    text = R.string.gh_predictor_match_friends_no_leagues_text,
                    button = R.string.gh_predictor_match_friends_no_leagues_button,
                    onClick = openLeagues
                )
            } else {
                Card {
                    // The user's own row, with the score formatted home then away; scores 2 and 1
                    // give "2 - 1". A missing prediction leaves score and points null and joker
                    // false. isPredictable is always false here, because this branch runs only for
                    // non-predictable matches.
                    PredictionRowWithStats(
                        text = stringResource(R.string.gh_predictor_match_friends_predicted),
                        score = data?.mainPrediction?.data?.prediction?.let { "${it.homeTeamScore} - ${it.awayTeamScore}" },
                        points = data?.mainPrediction?.data?.points,
                        joker = data?.prediction?.joker ?: false,
                        predictionId = data?.prediction?.id,
                        screen = Screen.FriendsPredictions,
                        eventExpand = Event.FriendsPredictionsMyExpand,
                        eventCollapse = Event.FriendsPredictionsMyCollapse,
                        viewModel = viewModel,
                        isPredictable = matches[selectedMatch].match.predictable,
                        showPrediction = true
                    )
                }

                // Looks up the selected match's leagues by match id. Null here, or an empty list,
                // makes Leagues show a spinner.
                val list: List<League>? = if (leagues.isNotEmpty() && matches.isNotEmpty()) {
                    leagues[matches[selectedMatch].match.id]
                } else {
                    null
                }

                // showPrediction is the negation of isPredictable, so in this branch members'
                // predictions are always shown.
                Leagues(
                    leagues = list,
                    isPredictable = matches[selectedMatch].match.predictable,
                    showPrediction = !matches[selectedMatch].match.predictable,
                    viewModel = viewModel,
                    openH2H = openH2H,
                    onClick = openLeague
                )
            }
        }
    }
}

/**
 * Centered 32dp spinner 64dp below the top, shared by the screen-level and league-level loading
 * states.
 */
@Composable
private fun Loader() {
    Box(modifier = Modifier.fillMaxWidth().padding(top = 64.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(modifier = Modifier.size(32.dp), color = Theme.colors.base.primary)
    }
}

@Suppress("LongMethod")
@Composable
private fun Leagues(
    leagues: List<League>?,
    isPredictable: Boolean,
    showPrediction: Boolean,
    viewModel: FriendsPredictionsViewModel,
    openH2H: (Int) -> Unit,
    onClick: (League) -> Unit
) {
    val context = LocalContext.current
    val localParams = themeParams()
    if (leagues.isNullOrEmpty()) {
        Loader()
    } else {
        leagues.forEach { league ->
            Spacer(Modifier.size(16.dp))
            Card {
                GroupHeader(league.name, onClick = { onClick(league) })
                league.playingMembers.forEach { member ->
                    Divider(color = Theme.colors.neutral.ui02)
                    // A member without user data shows an empty name. Score and points are null
                    // when the member has no prediction, and tapping the row opens head-to-head
                    // for that member's userId.
                    PredictionRowWithStats(
                        member.ghUserData?.username ?: "",
                        member.prediction?.mainPrediction?.prediction?.let {
                            "${it.homeTeamScore} - ${it.awayTeamScore}"
                        },
                        member.prediction?.points,
                        member.prediction?.joker ?: false,
                        screen = Screen.FriendsPredictions,
                        eventExpand = Event.FriendsPredictionsExpand,
                        eventCollapse = Event.FriendsPredictionsCollapse,
                        viewModel = viewModel,
                        predictionId = member.prediction?.id,
                        isPredictable = isPredictable,
                        showPrediction = showPrediction,
                        onClick = {
                            openH2H(member.userId)
                        }
                    )
                }
                // The footer click records the more-friends event before opening the league; the
                // header click opens the same league without recording anything.
                GroupFooter(
                    league = league,
                    onClick = {
                        trackEvent(context,
                            localParams,
                            Screen.FriendsPredictions,
                            Event.FriendsPredictionsMore
                        )
                        onClick(league)
                    }
                )
            }
        }
    }
}

@Composable
private fun GroupHeader(name: String, onClick: () -> Unit) {
    // A 48dp full-width tap target; padding is applied after clickableThemed, so the whole row
    // reacts to taps, not just the inset text.
    Box(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .height(48.dp)
            .clickableThemed(onClick = onClick)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Companion.CenterStart
    ) {
        Text(
            text = name,
            style = Theme.typography.MB.copy(color = Theme.colors.base.primary),
        )
    }
}

/**
 * Shows at most one of two rows, since one needs no playing members and the other needs some; a
 * null usersNumber counts as 0. A league with 5 users and 3 playing members gets the view-league
 * link because 5 > 3 + 1, but with 4 users it does not, since 4 > 4 is false.
 */
@Composable
fun GroupFooter(league: League, onClick: () -> Unit) {
    // The league has users but none are playing members, so a plain "no predictions" line replaces
    // the member rows.
    if ((league.usersNumber ?: 0) > 0 && league.playingMembers.isEmpty()) {
        Divider(color = Theme.colors.neutral.ui02)

        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.gh_predictor_match_friends_no_predictions),
                style = Theme.typography.SR,
                textAlign = TextAlign.Center
            )
        }
    }

    if ((league.usersNumber ?: 0) > league.playingMembers.size + 1 && league.playingMembers.isNotEmpty()) {
        Divider(color = Theme.colors.neutral.ui02)

        // Clickable link row; the onClick passed in here also records the tracking event.
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .height(48.dp)
                .clickableThemed(onClick = onClick),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.gh_predictor_match_friends_view_league),
                style = Theme.typography.SM.copy(color = Theme.colors.base.primary)
            )
            Spacer(Modifier.size(8.dp))
            Icon(
                painter = painterResource(R.drawable.gh_predictor_ic_points_more),
                contentDescription = null,
                tint = Theme.colors.base.primary
            )
        }
    }
}

/**
 * Centered empty-state block of title, body and a full-width bordered button; all three texts are
 * string resource ids resolved at composition.
 */
@Composable
private fun Empty(
    @StringRes title: Int,
    @StringRes text: Int,
    @StringRes button: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(title), style = Theme.typography.LM, textAlign = TextAlign.Center)
        Text(
            stringResource(text),
            style = Theme.typography.MR,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = 16.dp, top = 8.dp)
        )

        ButtonBorder(button, modifier = Modifier.fillMaxWidth(), onClick = onClick)
    }
}
