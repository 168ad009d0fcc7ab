/*
 * Renders the status header for one match in the predictions screen by branching on the match's
 * status string. Live matches show a live indicator and the user's running points, finished
 * matches show final points, and any other status shows a date or status text. The points rows
 * call openScoresBreakdown when tapped. A related match score line follows whichever branch runs.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.ui.LiveIndicator
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun MatchHeader(match: MatchWithData, openScoresBreakdown: () -> Unit) {
    val context = LocalContext.current
    // Status is compared with the enum's value strings, so a status matching neither falls through
    // to the date/status branch.
    val isLive = match.match.status == Match.Status.LIVE.value
    val isFinished = match.match.status == Match.Status.FINISHED.value
    if (isLive) {
        val prediction = match.ownPrediction
        // Taps are enabled only when an own prediction exists; without it the row still shows the
        // no-prediction text but does nothing on tap.
        Row(
            modifier = Modifier
                .clickableThemed(bounded = false, enabled = prediction != null, onClick = openScoresBreakdown)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LiveIndicator()
            // This is null if either ownPrediction or its inner prediction is null, which makes
            // the Text fall back to the no-prediction string.
            val points = prediction?.prediction?.let {
                // Only positive values get a sign prepended, e.g. 3 becomes "+3" followed by the
                // plural form chosen for 3, while 0 stays "0".
                val plus = if (it.livePoints > 0) "+" else ""
                stringResource(R.string.gh_predictor_match_points_live,
                    "$plus${it.livePoints} ${context.resources.getQuantityString(R.plurals.gh_predictor_pts, it.livePoints)}")
            }
            Text(
                text = points ?: stringResource(R.string.gh_predictor_match_no_prediction_live),
                style = Theme.typography.SM,
            )
            // Checks only ownPrediction, so the icon can appear even when the live text shows the
            // no-prediction string.
            if (prediction != null)
                Icon(painterResource(R.drawable.gh_predictor_ic_points_more),
                    contentDescription = null,
                    modifier = Modifier.offset(y = 1.dp)
                )
        }
    } else if (isFinished) {
        // Null here covers both a missing own prediction and a missing inner prediction.
        val prediction = match.ownPrediction?.prediction
        if (prediction != null) {
            Row(
                modifier = Modifier
                    .clickableThemed(bounded = false, onClick = openScoresBreakdown)
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Final points are shown without the live template and are tinted with the
                // interaction color, like the icon.
                val points = prediction.let {
                    val plus = if (it.points > 0) "+" else ""
                    "$plus${it.points} ${context.resources.getQuantityString(R.plurals.gh_predictor_pts, it.points)}"
                }
                Text(
                    text = points,
                    style = Theme.typography.SM.copy(
                        color = Theme.colors.base.interaction,
                    )
                )
                Icon(painterResource(R.drawable.gh_predictor_ic_points_more),
                    contentDescription = null,
                    tint = Theme.colors.base.interaction,
                    modifier = Modifier.offset(y = 1.dp)
                )
            }
        }
        // This plain, disabled-colored text has no click handler, so no breakdown can be opened.
        if (prediction == null) {
            Text(
                text = stringResource(R.string.gh_predictor_match_no_prediction),
                style = Theme.typography.SR.copy(
                    color = Theme.colors.neutral.disabled
                ),
            )
        }
    } else {
        Text(match.match.getDateOrStatus(context), style = Theme.typography.SM)
    }
    // Emitted after every branch, so the related score appears under any state whenever it is
    // non-null.
    match.match.relatedMatchScore?.let {
        Text(it, style = Theme.typography.XSR.copy(
            color = Theme.colors.neutral.disabled
        ), modifier = Modifier.padding(top = 3.dp))
    }
}
