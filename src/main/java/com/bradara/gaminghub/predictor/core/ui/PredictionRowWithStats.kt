/*
 * Renders one friend's prediction line for a match, with an expandable list of the points that
 * prediction earned. PredictionRowWithStats shows a label, the predicted score or a placeholder
 * text, and, once prediction is closed and points exist, a tappable points cell. Tapping that cell
 * fetches the breakdown through the view model, stores it in remembered state and tracks an expand
 * event. Tapping again clears the state and tracks a collapse. A non-empty breakdown makes
 * AnimatedVisibility lay out one BreakDownRow per scoring item, plus a booster row when a joker
 * was played.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.model.ScoresItem
import com.bradara.gaminghub.predictor.core.theme.custom
import com.bradara.gaminghub.predictor.core.theme.themeDrawables
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.viewmodel.FriendsPredictionsViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Draws one 48dp breakdown line: a label that fills the remaining width on the left and a value
 * cell at least 96dp wide on the right. Joker rows switch both texts to the bold style in the
 * booster complement color.
 */
@Composable
private fun BreakDownRow(
    text: String,
    textBold: String? = null,
    value: String,
    joker: Boolean = false
) {
    val bgBooster = themeDrawables().bgBooster
    // Without a booster background image, a joker row falls back to a plain booster color
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(if (joker && bgBooster == 0) Theme.colors.custom().booster else Color.Transparent)
    ) {
        // A non-zero drawable id is drawn as a cropped, full-size image behind the row content.
        // With zero, the Box background color set above is used instead.
        if (bgBooster != 0 && joker) {
            Image(
                painter = painterResource(bgBooster),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The bold part goes after two spaces in SB style with text01 color, so text "Winner"
            // and textBold "Team A" give "Winner  Team A" with only "Team A" emphasised.
            val annotatedText = buildAnnotatedString {
                append(text)
                if (textBold != null) {
                    withStyle(Theme.typography.SB.copy(color = Theme.colors.neutral.text01).toSpanStyle()) {
                        append("  $textBold")
                    }
                }
            }
            val textStyle = if (joker) {
                Theme.typography.SB.copy(color = Theme.colors.custom().boosterCompl)
            } else {
                Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
            }
            // The label's weight(1f, true) gives it all the width the value cell leaves, so a long
            // label wraps instead of pushing the value out of the row.
            Text(
                text = annotatedText,
                modifier = Modifier
                    .weight(1f, true)
                    .padding(start = 16.dp),
                style = textStyle
            )
            Text(
                text = value,
                modifier = Modifier
                    .widthIn(min = 96.dp)
                    .padding(horizontal = 12.dp),
                style = Theme.typography.SB.copy(
                    color = if (joker) Theme.colors.custom().boosterCompl else Theme.colors.neutral.text01
                )
            )
        }
    }
}

/**
 * Extension on ColumnScope so the breakdown column stacks directly under the row inside the
 * caller's Column. The loading and breakdown states are remembered per call site, so they survive
 * recomposition but reset when the row leaves composition.
 */
@Composable
fun ColumnScope.PredictionRowWithStats(
    text: String,
    score: String?,
    points: Int?,
    joker: Boolean,
    predictionId: Int?,
    screen: Screen,
    eventExpand: Event,
    eventCollapse: Event,
    viewModel: FriendsPredictionsViewModel,
    isPredictable: Boolean,
    showPrediction: Boolean,
    onClick: (() -> Unit)? = null
) {
    val api = LocalRepositories.current.api
    val params = themeParams()
    val context = LocalContext.current
    val resources = LocalContext.current.resources
    // True only between starting a breakdown request and its callback; it swaps the arrow icon for
    // a spinner.
    var loading by remember { mutableStateOf(false) }
    // An empty list means collapsed; both the arrow rotation and the expanded section are derived
    // from it.
    var pointsBreakdown by remember { mutableStateOf(listOf<ScoresItem>()) }
    Row(
        modifier = Modifier.height(48.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The label box and the points area both take weight 1, so the score text sits centred
        // between two equal halves.
        Box(
            modifier = Modifier
                .weight(1f, true)
                .fillMaxHeight()
                .clickableThemed(onClick = onClick),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp),
                style = Theme.typography.SR.copy(color = if (onClick != null) Theme.colors.base.text02 else Color.Unspecified)
            )
        }
        Text(
            text = when {
                // A known score is masked as "? - ?" unless showPrediction is set. Without a
                // score, isPredictable picks which of the two "no prediction" resource strings to
                // show.
                score != null -> if (showPrediction) score else "? - ?"
                isPredictable -> stringResource(R.string.gh_predictor_match_friends_no_prediction)
                else -> stringResource(R.string.gh_predictor_match_friends_not_predicted)
            },
            modifier = Modifier.padding(horizontal = 16.dp),
            style = if (score != null) Theme.typography.MB else Theme.typography.SR
        )
        Row(
            modifier = Modifier.weight(1f, true),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The divider and points cell appear only once the match is no longer predictable and
            // points are known.
            if (!isPredictable && points != null) {
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(Theme.colors.neutral.ui02)
                )
                // Clicks are enabled only for positive points and a known predictionId, so a
                // zero-point row can never be expanded.
                Row(
                    modifier = Modifier
                        .clickableThemed(
                            enabled = points > 0 && predictionId != null,
                            onClick = {
                                when {
                                    // This branch is checked first, so a tap on an expanded row
                                    // collapses it and clears the list instead of fetching again.
                                    pointsBreakdown.isNotEmpty() -> {
                                        trackEvent(context, params, screen, eventCollapse)
                                        pointsBreakdown = listOf()
                                    }
                                    predictionId != null -> {
                                        loading = true
                                        // A null result leaves the list empty, so the row stays
                                        // collapsed and no expand event is tracked. The loading
                                        // flag is cleared in either case.
                                        viewModel.getBreakdown(api, predictionId) {
                                            if (it != null) {
                                                trackEvent(context, params, screen, eventExpand)
                                                pointsBreakdown = it
                                            }
                                            loading = false
                                        }
                                    }
                                }
                            }
                        )
                        .fillMaxHeight()
                        .widthIn(min = 96.dp)
                        .padding(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shows the count followed by the plural form chosen for that count, e.g. 3
                    // gives "3 " plus the resource's form for three.
                    Text(
                        text = "$points ${
                        resources.getQuantityString(
                            R.plurals.gh_predictor_pts,
                            points
                        )
                        }",
                        style = Theme.typography.SM.copy(color = if (points > 0) Theme.colors.base.text02 else Color.Unspecified)
                    )
                    if (points > 0) {
                        // The spinner replaces the arrow while a request is pending. The arrow
                        // points at 270 degrees when collapsed and at 90 degrees when expanded.
                        if (loading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = Theme.colors.base.interaction,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Icon(
                                painter = painterResource(R.drawable.gh_predictor_ic_arrow),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(20.dp)
                                    .rotate(if (pointsBreakdown.isNotEmpty()) 90f else 270f),
                                tint = Theme.colors.base.text02
                            )
                        }
                    }
                }
            }
        }
    }
    // Visibility follows the breakdown list, so the divider, items and booster row animate in and
    // out together. The divider stops 96dp short of the end, matching the points cell's minimum
    // width.
    AnimatedVisibility(pointsBreakdown.isNotEmpty(), label = "predictionAnimation") {
        Divider(
            modifier = Modifier.padding(end = 96.dp),
            color = Theme.colors.neutral.ui02
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
        ) {
            // Items with zero or negative points are skipped. For example, items worth 3, 0 and 2
            // points produce two rows.
            pointsBreakdown.filter { it.points > 0 }.forEach {
                BreakDownRow(
                    text = it.name,
                    textBold = it.winnerFact,
                    value = "${it.points} ${
                        resources.getQuantityString(
                            R.plurals.gh_predictor_pts,
                            it.points
                        )
                    }"
                )
            }
            // The booster row with value "x2" comes after the scoring items. Because it sits
            // inside the animated block, it shows only while the breakdown is expanded.
            if (joker)
                BreakDownRow(
                    text = stringResource(R.string.gh_predictor_match_booster_played),
                    value = "x2",
                    joker = true
                )
        }
    }
}
