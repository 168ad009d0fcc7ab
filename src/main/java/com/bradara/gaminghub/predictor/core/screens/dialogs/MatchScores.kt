/*
 * Renders the body of a match-scores dialog. MatchScores casts its data argument to
 * MatchScoresData, collects prediction data, the summary and the score rows from three database
 * flows, and starts a one-time view-model request. The score rows are split into a general group
 * and a bonus group, which Group renders through Item, one row each. Tapping a row stores that
 * item in the shared infoId state, InfoDialog reads it to show a detail dialog, and dismissing the
 * dialog clears it. Booster and Total read the summary's joker flag and points, and scoreValue
 * picks the label shown beside a row name and inside the info dialog.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.model.MatchScoresSummary
import com.bradara.gaminghub.predictor.core.model.PredictionDataFull
import com.bradara.gaminghub.predictor.core.model.PredictionType
import com.bradara.gaminghub.predictor.core.model.ScoresItem
import com.bradara.gaminghub.predictor.core.model.isFinal
import com.bradara.gaminghub.predictor.core.model.isLive
import com.bradara.gaminghub.predictor.core.ui.Booster
import com.bradara.gaminghub.predictor.core.ui.Dialog
import com.bradara.gaminghub.predictor.core.ui.Draw
import com.bradara.gaminghub.predictor.core.ui.DrawSize
import com.bradara.gaminghub.predictor.core.ui.PointsBadge
import com.bradara.gaminghub.predictor.core.ui.PotM
import com.bradara.gaminghub.predictor.core.ui.PotMSize
import com.bradara.gaminghub.predictor.core.ui.RemoteImage
import com.bradara.gaminghub.predictor.core.ui.Status
import com.bradara.gaminghub.predictor.core.ui.StatusSize
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.viewmodel.MatchScoreViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun MatchScores(
    data: Any?,
    viewModel: MatchScoreViewModel = hiltViewModel()
) {
    // Destructures the repositories from the composition local, so this composable must run under
    // a provider of LocalRepositories.
    val (db, api) = LocalRepositories.current
    // Only a MatchScoresData is accepted here; any other value, including null, makes the cast
    // throw.
    val (match, prediction) = data as MatchScoresData

    // The initial values are an empty list and null, so the first frame renders before the
    // database emits; Group returns early on empty lists, so nothing is drawn until rows arrive.
    val predictionData = db.predictionData().getForPrediction(prediction).collectAsState(listOf())
    val summary = db.matchScoresSummary().getSummary(match).collectAsState(null)
    val scores = db.matchScores().getMatchScores(match).collectAsState(listOf())

    // Scoreline rows are the GENERAL group, ordered ascending by their sort field; bonus rows
    // below are built the same way from the BONUS group.
    val primaryScores = scores.value
        .filter { it.group == ScoresItem.Group.GENERAL.value }
        .sortedBy { it.sort }

    val secondaryScores = scores.value
        .filter { it.group == ScoresItem.Group.BONUS.value }
        .sortedBy { it.sort }

    // Holds the row whose info the user tapped; null means no info dialog is shown.
    val infoId = remember { mutableStateOf<ScoresItem?>(null) }

    // Keyed on Unit, so the request runs once when MatchScores enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.request(db, api, prediction)
    }

    Column(
        Modifier.padding(top = 32.dp, bottom = 16.dp)
    ) {
        Title()
        // Only the scoreline group passes isHeading, so the "you" column label appears once, above
        // the first group.
        Group(
            R.string.gh_predictor_match_scores_scoreline,
            primaryScores,
            predictionData.value,
            summary.value.isFinal,
            { infoId.value = it },
            isHeading = true
        )
        Group(
            R.string.gh_predictor_match_scores_bonus,
            secondaryScores,
            predictionData.value,
            summary.value.isFinal,
            { infoId.value = it }
        )
        Spacer(modifier = Modifier.size(6.dp))
        // Draws nothing unless the summary's joker flag is true.
        Booster(summary.value)
        Total(summary.value)
    }
    // Placed after the Column, so the dialog is not part of the column layout; the lambda resets
    // infoId, which removes the dialog on the next composition.
    InfoDialog(
        infoId.value,
        predictionData.value
    ) { infoId.value = null }
}

@Composable
private fun Title() {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 0.dp, bottom = 4.dp),
        text = stringResource(id = R.string.gh_predictor_match_scores_title),
        style = Theme.typography.LM,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun Group(
    @StringRes name: Int,
    predictions: List<ScoresItem>,
    secondaryPredictions: List<PredictionDataFull>,
    final: Boolean,
    info: (ScoresItem) -> Unit,
    isHeading: Boolean = false
) {
    // An empty group is skipped entirely, header included.
    if (predictions.isEmpty()) return

    // For the heading, the extra 56 dp matches the points column in each Item row, so the 56 dp
    // "you" label lines up above each row's prediction box.
    val endPadding = if (isHeading) 56.dp else 0.dp
    Row(
        Modifier.padding(start = 16.dp, top = 22.dp, end = endPadding + 16.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1.0f),
            text = stringResource(id = name),
            style = Theme.typography.MB
        )
        if (isHeading) {
            Text(
                modifier = Modifier.width(56.dp),
                text = stringResource(id = R.string.gh_predictor_match_scores_you),
                style = Theme.typography.SB,
                textAlign = TextAlign.Center
            )
        }
    }
    predictions.forEach {
        Item(item = it, secondaryPredictions, final, info)
    }
}

@Composable
private fun Item(
    item: ScoresItem,
    secondaryPredictions: List<PredictionDataFull>,
    final: Boolean,
    info: (ScoresItem) -> Unit
) {
    val resources = LocalContext.current.resources
    // The row is tied to the user's prediction by type; the first match wins and no match means
    // the row counts as not predicted.
    val prediction = secondaryPredictions.firstOrNull { it.data.type == item.predictionType }
    val predicted = prediction != null
    // The category string is compared to the enum names ignoring case; a null or unknown category
    // makes isPlayer false.
    val isPlayer =
        PredictionType.Category.values().firstOrNull { it.name.equals(prediction?.data?.category, ignoreCase = true) } == PredictionType.Category.PLAYER
    // A missing prediction counts as not a player-of-the-match pick.
    val possibleHolyMom = prediction?.isPotM ?: false
    Column(
        modifier = Modifier.padding(vertical = 6.dp)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = buildAnnotatedString {
                    append("${item.name}  ")
                    withStyle(
                        style = SpanStyle(fontWeight = Theme.typography.SB.fontWeight)
                    ) {
                        // When predicted and there is no fact image, scoreValue replaces the fact
                        // text with a fixed label: for example, a player pick gives the no-scorer
                        // string, or a dash if it is also a PotM pick, and a non-player pick gives
                        // the draw string.
                        append(
                            scoreValue(
                                item.winnerFact,
                                predicted && item.winnerFactImage == null,
                                isPlayer,
                                possibleHolyMom
                            )
                        )
                    }
                },
                style = Theme.typography.SR
            )
            Box(
                modifier = Modifier.width(56.dp),
                contentAlignment = Alignment.Center
            ) {
                // A predicted row shows a tappable element that opens the info dialog; an
                // unpredicted row shows only the plain winner text and cannot be tapped.
                if (predicted) {
                    // Player images are clipped to a circle with a 1 dp border; other images keep
                    // their own shape.
                    if (item.winnerImage != null) {
                        RemoteImage(url = item.winnerImage.small, modifier = Modifier
                            .size(24.dp)
                            .clickableThemed(false) {
                                info(item)
                            }
                            .then(
                                if (isPlayer) Modifier
                                    .clip(RoundedCornerShape(50))
                                    .border(
                                        1.dp,
                                        Theme.colors.neutral.ui02,
                                        RoundedCornerShape(50)
                                    ) else Modifier
                            ))
                    } else {
                        // A blank winner shows the dash placeholder, while a non-blank winner
                        // without an image is drawn as the Draw icon.
                        if (item.winner.isNullOrBlank()) {
                            Box(
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickableThemed(false) {
                                        info(item)
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = NO_VALUE,
                                    style = Theme.typography.SB
                                )
                            }
                        } else {
                            Draw(size = DrawSize.SMALL) {
                                info(item)
                            }
                        }
                    }

                } else {
                    Text(
                        text = item.winner.orEmpty(),
                        style = Theme.typography.SB
                    )
                }
                // A result badge appears only once the match is final, the row was predicted and a
                // winner is known; the offset moves it over the box's lower-right corner.
                if (predicted && final && !item.winner.isNullOrBlank()) {
                    // The PotM badge replaces the status badge only when the row earned points;
                    // otherwise Status shows success for positive points and failure for zero or
                    // less.
                    if (possibleHolyMom && item.points > 0) {
                        PotM(Modifier.offset(x = 10.dp, y = 8.dp), PotMSize.XSMALL)
                    } else {
                        Status(
                            Modifier.offset(x = 10.dp, y = 8.dp),
                            item.points > 0,
                            StatusSize.SMALL
                        )
                    }
                }
            }
            // The plural resource picks its form from the points count, so 1 and 3 can get
            // different unit words.
            Text(
                modifier = Modifier.width(56.dp),
                text = "${item.points} ${
                    resources.getQuantityString(
                        R.plurals.gh_predictor_pts,
                        item.points
                    )
                }",
                style = Theme.typography.SB,
                textAlign = TextAlign.Right
            )
        }
        // A note line is added only when the row has a non-null description.
        item.description?.let {
            Note(it)
        }
    }
}

@Composable
private fun Note(description: String) {
    // The 128 dp end padding equals the two 56 dp columns plus the 16 dp row padding, so notes
    // stay under the name column.
    Text(
        modifier = Modifier.padding(top = 4.dp, end = 128.dp, start = 16.dp),
        text = description,
        style = Theme.typography.XSR.copy(color = Theme.colors.neutral.ui06)
    )
}

@Composable
private fun Total(summary: MatchScoresSummary?) {
    Row(
        Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label switches between the live and the total string depending on isLive, which is
        // called on the nullable summary.
        Text(
            modifier = Modifier.weight(1.0f),
            text = stringResource(id = if (summary.isLive) R.string.gh_predictor_match_scores_live else R.string.gh_predictor_match_scores_total),
            style = Theme.typography.MB
        )
        // A true joker flag proves summary non-null, allowing the direct pointsWithJoker access;
        // without a joker the plain points are used, and a null summary yields 0 in the badge
        // below.
        val points =
            if (summary?.joker == true) summary.pointsWithJoker else summary?.points
        PointsBadge(
            points ?: 0, summary.isLive,
            style = Theme.typography.SB, styleLive = Theme.typography.SB
        )
    }
    // The live explanation note is shown only while the summary reports live.
    if (summary.isLive) {
        Note(description = stringResource(id = R.string.gh_predictor_match_scores_live_note))
    }
}

@Composable
private fun Booster(
    summary: MatchScoresSummary?
) {
    // A null summary or a false joker flag hides the booster and its spacer.
    if (summary?.joker == true) {
        Spacer(
            modifier = Modifier.size(4.dp)
        )
        // The lambda argument does not match this function's summary parameter, so this call
        // resolves to the imported Booster component rather than recursing.
        Booster {}
    }
}

@Composable
private fun InfoDialog(
    score: ScoresItem?,
    secondaryPredictions: List<PredictionDataFull>,
    close: () -> Unit
) {
    // With no tapped row, nothing is shown.
    score?.let { score ->
        val predicted = !score.winner.isNullOrBlank()
        // A row without a winner image is treated as a draw and shown with the big Draw icon.
        val draw = score.winnerImage == null
        val prediction = secondaryPredictions.firstOrNull { it.data.type == score.predictionType }
        val isPlayer =
            PredictionType.Category.values().firstOrNull { it.name.equals(prediction?.data?.category, ignoreCase = true) } == PredictionType.Category.PLAYER

        // The dialog title is the row name, and dismissing it calls close, which clears the tapped
        // row in MatchScores.
        Dialog(onDismissRequest = close, title = score.name) {
            Text(
                text = stringResource(
                    id = if (predicted) R.string.gh_predictor_secondary_predicted_info else R.string.gh_predictor_match_no_prediction
                ),
                style = Theme.typography.MR,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(24.dp))
            if (predicted) {
                if (draw) {
                    Draw(DrawSize.BIG)
                } else {
                    RemoteImage(
                        url = score.winnerImage?.medium,
                        modifier = Modifier
                            .size(68.dp)
                            .then(
                                if (isPlayer) Modifier
                                    .clip(RoundedCornerShape(50))
                                    .border(
                                        2.3.dp,
                                        Theme.colors.neutral.ui02,
                                        RoundedCornerShape(50)
                                    ) else Modifier
                            )
                    )
                }
                Spacer(modifier = Modifier.size(8.dp))
                // Passing draw as predicted makes a row without an image show the draw or
                // no-scorer label instead of the winner text; holyMom is false, so a player never
                // gets the dash here.
                Text(
                    text = scoreValue(
                        text = score.winner,
                        predicted = draw,
                        player = isPlayer,
                        holyMom = false
                    ),
                    style = Theme.typography.SM,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(24.dp))
            }
        }
    }
}

@Composable
private fun scoreValue(
    text: String?,
    predicted: Boolean,
    player: Boolean,
    holyMom: Boolean
): String {
    // Four cases: predicted player PotM gives a dash, predicted player gives the no-scorer string,
    // predicted non-player gives the draw string, and unpredicted gives the text or an empty
    // string when it is null.
    return if (predicted)
        if (player) if (holyMom) NO_VALUE else stringResource(id = R.string.gh_predictor_secondary_no_scorer)
        else stringResource(id = R.string.gh_predictor_secondary_draw)
    else text.orEmpty()
}

/**
 * Placeholder shown where no value exists.
 */
private const val NO_VALUE = "-"
