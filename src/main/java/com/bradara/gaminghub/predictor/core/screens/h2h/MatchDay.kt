/*
 * Shows a head-to-head view of one match day, setting the viewer's own predictions against another
 * user's predictions. MatchDay reads the match day's matches and the other user's predictions from
 * database flows and asks the view model once to load head-to-head data. It rebuilds a Stats tally
 * whenever either list changes. The tally feeds Header at the top of a LazyColumn, and each match
 * gets a card with MatchRow and two prediction rows. The header helpers give every cell
 * weight(1f), so the three rows split the width into matching columns.
 */
package com.bradara.gaminghub.predictor.core.screens.h2h

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.ui.PredictionRowWithStats
import com.bradara.gaminghub.predictor.core.ui.Card
import com.bradara.gaminghub.predictor.core.ui.RemoteImage
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.getFormattedDate
import com.bradara.gaminghub.predictor.core.util.parseDate
import com.bradara.gaminghub.predictor.core.viewmodel.FriendsPredictionsViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Lays out three rows: both points totals around a centred caption, then three counts, then a
 * caption under each count. Every Points, Wins, Label and caption cell takes weight(1f), so the
 * count and caption columns line up; in the top row the caption's extra 16dp padding narrows it
 * slightly.
 */
@Composable
fun Header(stats: Stats) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Own total on the left, matching the order in which MatchDay fills Stats.
            Points(stats.points)
            Text(
                text = stringResource(R.string.gh_predictor_h2h_md_points),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f),
                style = Theme.typography.XSR.copy(Theme.colors.neutral.text02),
                textAlign = TextAlign.Center
            )
            Points(stats.opponentPoints)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Counts appear in the order wins, draws, losses, and each takes an equal third of the
            // width.
            Wins(stats.wins)
            Wins(stats.draws)
            Wins(stats.losses)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both outer columns use the default label resource, and only the middle one passes
            // its own.
            Label()
            Label(R.string.gh_predictor_h2h_md_draws)
            Label()
        }
    }
}

/**
 * Defaults to the wins caption so callers can omit the id.
 */
@Composable
private fun RowScope.Label(@StringRes id: Int = R.string.gh_predictor_h2h_md_wins) = Text(
    text = stringResource(id),
    modifier = Modifier.weight(1f),
    style = Theme.typography.XSR.copy(Theme.colors.neutral.text03),
    textAlign = TextAlign.Center
)

/**
 * userId and userName identify the other user; userId selects whose predictions are read, and
 * userName labels their row. Own predictions come from each MatchWithData.ownPrediction.
 */
@Composable
fun MatchDay(
    userId: Int,
    userName: String,
    matchDayId: Int,
    viewModel: FriendsPredictionsViewModel
) {
    // Destructures the provided repositories; db is read here, and both are handed to the view
    // model.
    val (db, api) = LocalRepositories.current

    // Starts as Stats() so the header has values before the first tally runs.
    var stats by remember {
        mutableStateOf(Stats())
    }

    // Both flows start from empty lists, so the first frame shows only the header and the bottom
    // spacer.
    val matches = db.matches()
        .getChanged(matchDayId)
        .collectAsState(initial = listOf())

    val opponentPredictions = db.predictions()
        .getUserPredictions(userId)
        .collectAsState(initial = listOf())

    // Keyed on Unit, so it runs once each time MatchDay enters composition, not when userId or
    // matchDayId change. Results are expected to arrive through the db flows above rather than a
    // return value.
    LaunchedEffect(Unit) {
        viewModel.h2hMatches(userId, matchDayId, api, db)
    }

    // Tallies head-to-head results over the matches that can no longer be predicted
    LaunchedEffect(matches.value, opponentPredictions.value) {
        var wins = 0
        var draws = 0
        var losses = 0
        var points = 0
        var opponentPoints = 0

        // Only matches that can no longer be predicted count, although every match is still listed
        // below.
        matches.value
            .filterNot { it.match.predictable }
            .forEach { data ->
                val userPointsGained = data.ownPrediction?.prediction?.points ?: 0
                // Reads the opponent predictions as they stand when the effect runs. The effect is
                // keyed on the match list and the opponent predictions, so it reruns when either
                // changes. If the opponent has several predictions for the
                // same match, only the first is used.
                val userOpponentPointsGained =
                    opponentPredictions.value.firstOrNull { it.prediction.matchId == data.match.id }?.prediction?.points ?: 0

                // A missing prediction on either side counts as 0 points, so two missing
                // predictions give a draw. Example: own 3 and opponent 1 gives a win and adds 3
                // and 1 to the totals; own 0 and opponent 2 gives a loss.
                if (userPointsGained > userOpponentPointsGained) {
                    wins++
                } else if (userPointsGained < userOpponentPointsGained) {
                    losses++
                } else {
                    draws++
                }

                points += userPointsGained
                opponentPoints += userOpponentPointsGained
            }

        // The arguments are positional, in the order wins, draws, losses, points, opponentPoints.
        stats = Stats(wins, draws, losses, points, opponentPoints)
    }

    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        item {
            Header(stats)
        }

        // Items are indexed by position without keys, so a change to the list recomposes by index.
        items(matches.value.size) { i ->
            val match = matches.value[i]

            val userPrediction = match.ownPrediction
            // Uses the same first-match lookup as the tally, so each card agrees with the header.
            val opponentPrediction =
                opponentPredictions.value.firstOrNull { it.prediction.matchId == match.match.id }

            Card {
                MatchRow(match = match)
                Divider(color = Theme.colors.neutral.ui02)
                PredictionRowWithStats(
                    text = stringResource(R.string.gh_predictor_h2h_you),
                    score = userPrediction?.mainPredictionData?.let { "${it.homeTeamScore} - ${it.awayTeamScore}" },
                    points = userPrediction?.prediction?.points,
                    joker = userPrediction?.prediction?.joker ?: false,
                    predictionId = userPrediction?.prediction?.id,
                    screen = Screen.H2H,
                    eventExpand = Event.H2HExpand,
                    eventCollapse = Event.H2HCollapse,
                    viewModel = viewModel,
                    isPredictable = match.match.predictable,
                    showPrediction = true
                )
                Divider(color = Theme.colors.neutral.ui02)
                // showPrediction is the inverse of predictable, so the other user's pick stays
                // hidden until the match can no longer be predicted. The own row above always
                // shows its pick.
                PredictionRowWithStats(
                    text = userName,
                    score = opponentPrediction?.mainPredictionData?.let { "${it.homeTeamScore} - ${it.awayTeamScore}" },
                    points = opponentPrediction?.prediction?.points,
                    joker = opponentPrediction?.prediction?.joker ?: false,
                    predictionId = opponentPrediction?.prediction?.id,
                    screen = Screen.H2H,
                    eventExpand = Event.H2HExpand,
                    eventCollapse = Event.H2HCollapse,
                    viewModel = viewModel,
                    isPredictable = match.match.predictable,
                    showPrediction = !match.match.predictable
                )
            }
        }

        // Pads the end of the list by the navigation bar height so the last card can scroll clear
        // of it.
        item(contentType = "bottomInsets") {
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}

/**
 * The centre cell switches by state: a predictable match shows its date and kick-off time, and any
 * other match shows the score. A live match gets a tinted background and a different text colour.
 */
@Composable
fun MatchRow(match: MatchWithData) {
    val context = LocalContext.current

    // Compares the raw status value with the value of the LIVE enum entry.
    val isLive = match.match.status == Match.Status.LIVE.value
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The home name is aligned to the end and the away name to the start, so both sit next to
        // the central score. A missing team shows as empty text.
        Text(
            text = match.homeTeam?.name ?: "",
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            style = Theme.typography.SM,
            textAlign = TextAlign.End
        )
        RemoteImage(match.homeTeam?.image?.medium, Modifier.size(24.dp))
        Spacer(Modifier.size(8.dp))
        Text(
            text = when {
                // If startAt does not parse, " - " is shown instead of a date. The date and the
                // kick-off time are on separate lines, and the smaller XS2 style is used for this
                // case.
                match.match.predictable -> {
                    val date = parseDate(match.match.startAt)

                    if (date != null) {
                        "${date.getFormattedDate()}\n${match.match.getKickOffTime(context)}"
                    } else {
                        " - "
                    }
                }
                else -> "${match.match.homeTeamScore} - ${match.match.awayTeamScore}"
            },
            modifier = Modifier
                .background(
                    color = if (isLive) Theme.colors.support.support05 else Color.Transparent,
                    shape = Theme.shapes.XS2
                )
                .padding(horizontal = 8.dp),
            style = (if (match.match.predictable) Theme.typography.XS2 else Theme.typography.MB)
                .copy(
                    color = if (isLive) Theme.colors.neutral.text05 else Theme.colors.neutral.text01
                ),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.size(8.dp))
        RemoteImage(match.awayTeam?.image?.medium, Modifier.size(24.dp))
        Text(
            text = match.awayTeam?.name ?: "",
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            style = Theme.typography.SM,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Large, tightly spaced numerals for the two points totals. The text alignment is set inside the
 * TextStyle rather than as a parameter.
 */
@Composable
private fun RowScope.Points(value: Int) = Text(
    text = value.toString(),
    modifier = Modifier.weight(1f),
    style = TextStyle(
        fontSize = 40.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Theme.font,
        letterSpacing = (-1).sp,
        textAlign = TextAlign.Center,
        lineHeight = (1.1).em
    )
)

/**
 * Used for all three counts, draws and losses as well as wins.
 */
@Composable
private fun RowScope.Wins(value: Int) = Text(
    text = value.toString(),
    modifier = Modifier.weight(1f),
    style = Theme.typography.SB,
    textAlign = TextAlign.Center
)
