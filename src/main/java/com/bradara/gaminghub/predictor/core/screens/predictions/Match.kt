/*
 * Renders one match card in the predictions feed. The border and background reflect the joker and
 * a perfect prediction; inside are a header, the score inputs with the result, popular
 * predictions, and then the secondary predictions, the booster and the friends row. Every
 * interaction is a callback passed in, and the card only decides which callbacks are active.
 * Editing the main prediction depends on infoMode and isPredictableOrDemo, while the secondary
 * rows use the plain predictable flag and match status. A SnackbarHost over the card shows tooltip
 * messages through the given SnackbarHostState.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.MatchFriends
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.model.PredictionStruct
import com.bradara.gaminghub.predictor.core.model.PredictionType
import com.bradara.gaminghub.predictor.core.theme.custom
import com.bradara.gaminghub.predictor.core.theme.gradientPerfect
import com.bradara.gaminghub.predictor.core.theme.themeDrawables
import com.bradara.gaminghub.predictor.core.ui.Booster
import com.bradara.gaminghub.predictor.core.ui.Card
import com.bradara.gaminghub.predictor.core.ui.Draw
import com.bradara.gaminghub.predictor.core.ui.PlayerStatus
import com.bradara.gaminghub.predictor.core.ui.PotM
import com.bradara.gaminghub.predictor.core.ui.PotMSize
import com.bradara.gaminghub.predictor.core.ui.RemoteImage
import com.bradara.gaminghub.predictor.core.ui.Status
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.util.partStyle
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Wraps Tooltip in a value that can be passed as a snackbar slot.
 */
internal val matchTooltip: @Composable (data: SnackbarData) -> Unit = {
    Tooltip(data = it)
}

@Composable
fun Match(
    match: MatchWithData,
    predict: (homePoints: Int, awayPoints: Int) -> Unit,
    setJoker: (() -> Unit)?,
    openFormGuide: () -> Unit,
    openPrediction: () -> Unit,
    openSecondaryPrediction: (PredictionStruct) -> Unit,
    openFriendsPrediction: () -> Unit,
    openScoresBreakdown: () -> Unit,
    infoMode: Boolean = false,
    tooltipState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The 1dp border is always drawn and stays transparent unless the own prediction used the
    // joker, so the card keeps the same size either way.
    Card(
        modifier = Modifier.border(
            width = 1.dp,
            color = when {
                match.ownPrediction?.prediction?.joker == true -> Theme.colors.custom().booster
                else -> Color.Transparent
            },
            shape = Theme.shapes.l
        ),
        backgroundBrush = Brush
            .verticalGradient(
                colors = when {
                    match.isPerfectPrediction -> Theme.colors.custom().gradientPerfect()
                    else -> Theme.colors.elevation.elevation01.let { listOf(it, it) }
                },
            ),
    ) {
        Box {
            // A drawable id of 0 means the theme has no perfect-prediction image, and
            // painterResource is not called in that case.
            if (match.isPerfectPrediction && themeDrawables().bgPerfect != 0) {
                Image(
                    painter = painterResource(themeDrawables().bgPerfect),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
            }

            // The form guide icon appears only outside info mode and only for matches that are
            // predictable or in demo.
            if (!infoMode && match.match.isPredictableOrDemo()) {
                Box(
                    modifier = Modifier
                        .clickableThemed(false, onClick = openFormGuide)
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.gh_predictor_ic_stats),
                        contentDescription = null, tint = Theme.colors.neutral.ui04
                    )
                }
            }

            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    MatchHeader(
                        match = match,
                        openScoresBreakdown = openScoresBreakdown
                    )
                    // The score boxes open the prediction sheet only under the same condition that
                    // shows the form guide icon.
                    MatchInputs(
                        match = match,
                        predictable = !infoMode && match.match.isPredictableOrDemo(),
                        openPrediction = openPrediction
                    )
                    // The own main scores are passed along with the popular items; the click
                    // handler is null when the main prediction cannot be edited.
                    MostPopularPredictions(
                        items = match.mostPopularPredictions,
                        predictedHomeScore = match.ownPrediction?.mainPredictionData?.homeTeamScore,
                        predictedAwayScore = match.ownPrediction?.mainPredictionData?.awayTeamScore,
                        onClick = if (!infoMode && match.match.isPredictableOrDemo()) {
                            { home, away -> predict(home, away) }
                        } else {
                            null
                        }
                    )
                }

                // Info mode hides the secondary predictions, the booster and the friends row.
                if (!infoMode) {
                    // The secondary rows and the booster show only once the user has an own
                    // prediction.
                    match.ownPrediction?.let { own ->
                        match.secondaryPredictions.forEach { secondary ->
                            SecondaryPrediction(
                                finished = match.match.hasStatus(Match.Status.FINISHED),
                                predictable = match.match.predictable,
                                secondaryPrediction = secondary,
                                onClick = when {
                                    // An open match edits the secondary prediction, a live or
                                    // finished one opens the scores breakdown, and any other
                                    // status gives the row no click.
                                    match.match.predictable -> { { openSecondaryPrediction(secondary) } }
                                    match.match.hasStatus(Match.Status.LIVE, Match.Status.FINISHED) -> { { openScoresBreakdown() } }
                                    else -> null
                                }
                            )
                        }

                        // setJoker may be null; the caller passes null when the joker cannot be
                        // toggled.
                        Booster(
                            activated = own.prediction.joker,
                            finished = match.match.hasStatus(Match.Status.FINISHED),
                            onClick = setJoker
                        )
                    }

                    // The friends row needs at least one friend and a match that is not inactive;
                    // it can be opened only after the match stops being predictable.
                    match.match.matchFriends
                        ?.takeIf { it.count > 0 && !match.match.isInactive() }
                        ?.let { friends ->
                            FriendsPredictions(
                                matchFriends = friends,
                                onClick = if (!match.match.predictable) {
                                    openFriendsPrediction
                                } else {
                                    null
                                }
                            )
                        }
                }
            }

            // Declared last in the Box so tooltips draw over the card content, 12dp below its top
            // edge.
            SnackbarHost(
                hostState = tooltipState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = 12.dp),
                snackbar = { Tooltip(data = it) }
            )
        }
    }
}

@Composable
private fun MatchInputs(
    match: MatchWithData,
    predictable: Boolean,
    openPrediction: () -> Unit
) {
    // Home team, the two score boxes stacked above the actual score, then the away team, all in
    // one row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        MatchTeam(team = match.homeTeam)

        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                ScoreInput(
                    value = match.ownPrediction?.mainPredictionData?.homeTeamScore,
                    predictable = predictable,
                    onClick = openPrediction
                )
                Spacer(modifier = Modifier.size(12.dp))
                ScoreInput(
                    value = match.ownPrediction?.mainPredictionData?.awayTeamScore,
                    predictable = predictable,
                    onClick = openPrediction
                )
            }

            // Draws the live or final result under the inputs; for other statuses it draws
            // nothing.
            MatchScore(match)
        }

        MatchTeam(team = match.awayTeam)
    }
}

@Composable
private fun ScoreInput(
    value: Int?,
    predictable: Boolean,
    onClick: () -> Unit
) {
    // Open inputs use the interaction colour and closed ones are greyed; the same colour drives
    // the border, the add icon and the dash.
    val color = when {
        predictable -> Theme.colors.base.interaction
        else -> Theme.colors.neutral.ui02
    }
    Box(
        modifier = Modifier
            .clickableThemed(enabled = predictable, onClick = onClick)
            .size(56.dp)
            .border(width = 2.dp, color = color, shape = Theme.shapes.m),
        contentAlignment = Alignment.Center
    ) {
        when {
            // An empty open box shows the add icon, and an empty closed box falls through to a
            // dash.
            value == null && predictable -> Icon(
                painter = painterResource(R.drawable.gh_predictor_ic_add_score),
                contentDescription = null,
                tint = color
            )
            else -> {
                val scoreText = value?.toString() ?: "-"

                Text(
                    text = scoreText,
                    style = Theme.typography.XL2B.copy(
                        color = when (value) {
                            // The dash takes the border colour, while an actual score is drawn in
                            // black.
                            null -> color
                            else -> Color.Black
                        }
                    )
                )
            }
        }
    }
}

/**
 * One row for a secondary prediction: the label says what was picked, or gives the prediction
 * type's name when nothing was picked, and the right side shows the picked team or player image, a
 * draw marker, or an add icon.
 */
@Composable
fun SecondaryPrediction(
    finished: Boolean,
    predictable: Boolean,
    secondaryPrediction: PredictionStruct,
    onClick: (() -> Unit)? = null
) {
    // Hidden when the match cannot be predicted and nothing was picked, so closed matches list
    // only the picks that were made.
    if (predictable || secondaryPrediction.prediction != null) {
        Divider(color = Theme.colors.neutral.ui04)

        Row(
            modifier = Modifier
                .clickableThemed(onClick = onClick)
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val label = buildAnnotatedString {
                secondaryPrediction.prediction?.let { prediction ->
                    // Without a label, team categories show "draw" and the others "no scorer"
                    val draw = prediction.label ?: run {
                        val category = secondaryPrediction.type.type.category
                        // The category string is matched to the enum ignoring case; an unknown
                        // category gives null and therefore the no-scorer text.
                        val matchedCategory = PredictionType.Category.values()
                            .firstOrNull { it.name.equals(category, ignoreCase = true) }
                        if (matchedCategory in arrayOf(PredictionType.Category.TEAM)) {
                            stringResource(R.string.gh_predictor_secondary_draw)
                        } else {
                            stringResource(R.string.gh_predictor_secondary_no_scorer)
                        }
                    }

                    // The chosen name is inserted into the predicted template, and partStyle is
                    // given the full text and that name with the SM style.
                    val text = stringResource(R.string.gh_predictor_secondary_predicted, draw)
                    append(text)
                    partStyle(text, draw, Theme.typography.SM)
                } ?: append(secondaryPrediction.type.type.name)
            }

            Text(
                text = label,
                modifier = Modifier.weight(1f),
                style = when {
                    // Rows with a pick use regular text, and empty rows use medium.
                    secondaryPrediction.prediction != null -> Theme.typography.SR
                    else -> Theme.typography.SM
                }
            )

            secondaryPrediction.prediction?.let { prediction ->
                Box {
                    // A team pick shows its image, a player pick shows a round bordered image, and
                    // a pick with neither shows a Draw marker.
                    prediction.team?.let { team ->
                        RemoteImage(
                            url = team.image.small,
                            modifier = Modifier.size(32.dp)
                        )
                    } ?: prediction.player?.let { player ->
                        RemoteImage(
                            url = player.image.small,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(32.dp)
                                .border(
                                    width = 1.dp,
                                    color = when {
                                        // Once the match is finished, the border drops the
                                        // player's highlight colour for a neutral one.
                                        finished -> Theme.colors.neutral.ui02
                                        else -> player.getHighlightColor(Theme.colors)
                                    },
                                    shape = CircleShape
                                )
                        )

                        // The player status badge shows only before the match finishes.
                        if (!finished) {
                            PlayerStatus(
                                player = player,
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .offset(
                                        x = (-5).dp,
                                        y = 2.dp
                                    ),
                                isSmall = true
                            )
                        }
                    } ?: Draw()

                    // Once finished, a player-of-the-match pick that earned points gets the PotM
                    // badge, and every other pick gets a correct or wrong status based on whether
                    // it earned points.
                    if (finished) {
                        if (secondaryPrediction.type.isPotM && prediction.data.points > 0) {
                            PotM(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .offset(
                                        x = 5.dp,
                                        y = 2.dp
                                    ),
                                PotMSize.SMALL
                            )
                        } else {
                            Status(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .offset(
                                        x = 5.dp,
                                        y = 2.dp
                                    ),
                                isCorrect = prediction.data.points > 0
                            )
                        }
                    }
                }
            } ?: run {
                // With no pick, an add icon in the interaction colour takes the image's place.
                Icon(
                    painter = painterResource(R.drawable.gh_predictor_ic_add),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = Theme.colors.base.interaction
                )
            }
        }
    }
}

/**
 * Row summarising friends' predictions; its text, colour and arrow depend on whether it can be
 * opened.
 */
@Composable
private fun FriendsPredictions(
    matchFriends: MatchFriends,
    onClick: (() -> Unit)? = null
) {
    Divider(color = Theme.colors.neutral.ui04)

    Row(
        modifier = Modifier
            .clickableThemed(onClick = onClick)
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val text = when {
            // More than one friend uses the count string, e.g. 3; exactly one uses a random
            // friend's name, or empty text when there is none; the _view strings are used when the
            // row is clickable.
            matchFriends.count > 1 -> stringResource(
                when (onClick) {
                    null -> R.string.gh_predictor_match_friends
                    else -> R.string.gh_predictor_match_friends_view
                },
                matchFriends.count
            )
            else -> stringResource(
                when (onClick) {
                    null -> R.string.gh_predictor_match_friend
                    else -> R.string.gh_predictor_match_friend_view
                },
                matchFriends.randomFriendName ?: ""
            )
        }

        Text(
            text = text,
            style = Theme.typography.SR.copy(
                color = if (onClick != null) Theme.colors.base.interaction else Theme.colors.neutral.text02
            )
        )

        // The more arrow appears only on a clickable row.
        onClick?.let {
            Spacer(modifier = Modifier.size(8.dp))
            Icon(
                painter = painterResource(R.drawable.gh_predictor_ic_points_more),
                contentDescription = null,
                tint = Theme.colors.base.interaction
            )
        }
    }
}

@Composable
private fun Tooltip(data: SnackbarData) {
    // A pill label with the snackbar's message; RoundedCornerShape(50) rounds both ends fully.
    Text(
        text = data.message,
        modifier = Modifier
            .background(Theme.colors.base.interaction, RoundedCornerShape(50))
            .padding(horizontal = 16.dp, vertical = 6.dp),
        style = Theme.typography.XSM.copy(color = Theme.colors.base.interactionCompl)
    )
}
