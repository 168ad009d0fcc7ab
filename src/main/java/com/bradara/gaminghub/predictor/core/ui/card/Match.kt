/*
 * Draws one match prediction card from a nullable CardMatch: a rounded, bordered column with a
 * points line, two team images around two predicted-score boxes, a result line and an optional
 * booster banner, then a shadow icon and trailing spacing. Every field is read through safe calls,
 * so a null match still draws a card with no images and empty score boxes. MatchPoints and Score
 * show a 28dp spacer when their condition fails, so the card keeps a slot for each line. Each
 * private helper takes only the values it displays.
 */
package com.bradara.gaminghub.predictor.core.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.CardMatch
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.theme.custom
import com.bradara.gaminghub.predictor.core.ui.RemoteImage
import com.bradara.gaminghub.predictor.core.util.getBrush
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Match(
    match: CardMatch?,
) {
    // Picks the border colors. With no prediction (or no match) it uses alert. With a joker it
    // uses the booster color wrapped in a one-element list. Otherwise it uses highlight. All three
    // branches must share a type that getBrush accepts.
    val alert =
        if (match?.prediction == null) Theme.colors.custom().alert else
            if (match.prediction?.joker == true) listOf(
                Theme.colors.custom().booster
            ) else Theme.colors.custom().highlight

    // The same large shape is used for both the clip and the border, so the background and the
    // stroke follow the same rounded outline.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, end = 4.dp, top = 8.dp, bottom = 8.dp)
            .clip(Theme.shapes.l)
            .background(Theme.colors.elevation.elevation01)
            .border(BorderStroke(1.5.dp, alert.getBrush()), Theme.shapes.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Sits at the top of the card, above the team row.
        MatchPoints(match = match)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RemoteImage(
                modifier = Modifier.size(52.dp),
                url = match?.homeTeam?.image?.medium
            )

            // The home box comes first and the away box second, matching the home image on the
            // left and the away image on the right.
            Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ScoreInput(score = match?.prediction?.homeTeamScore)
                ScoreInput(score = match?.prediction?.awayTeamScore)
            }

            RemoteImage(
                modifier = Modifier.size(52.dp),
                url = match?.awayTeam?.image?.medium
            )
        }

        Score(match)

        BoosterUsed(match?.prediction?.joker)
    }

    // This spacer, the shadow icon and the final spacer are emitted after the Column, not inside
    // it, so the caller's layout places them below the card.
    Spacer(modifier = Modifier.size(8.dp))
    Icon(
        painter = painterResource(id = R.drawable.gh_predictor_card_match_shadow),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        tint = Theme.colors.custom().cardMainShadowTint,
    )
    Spacer(modifier = Modifier.size(24.dp))
}

@Composable
private fun MatchPoints(
    match: CardMatch?,
) {
    // Points appear only for a finished match that has a prediction.
    if (match?.status == Match.Status.FINISHED.value && match.prediction != null) {
        val points = match.prediction!!.points
        // Only positive values get a sign added. For example, 3 shows as "+3", 0 shows as "0", and
        // -2 keeps its own minus sign.
        val sign = if (points > 0) "+" else ""
        Text(
            modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
            text = "$sign$points ${
                LocalContext.current.resources.getQuantityString(
                    R.plurals.gh_predictor_pts,
                    points
                )
            }",
            style = Theme.typography.XSM.copy(color = Theme.colors.neutral.text01),
        )
    } else {
        Spacer(modifier = Modifier.size(28.dp))
    }
}

@Composable
private fun Score(
    match: CardMatch?,
) {
    // The actual result shows for a finished match unless the prediction is a perfect score. A
    // missing prediction makes hasPerfectScore null, which is not true, so the result still shows.
    if (match?.status == Match.Status.FINISHED.value && match.prediction?.hasPerfectScore != true) {
        val mainScore = "${match.homeTeamScore} - ${match.awayTeamScore}"
        // Penalties take precedence over extra time. The shootout score is appended after a space
        // in the smaller XS2 size, for example "1 - 1" followed by the penalty text.
        val annotatedString = if (match.hasPenalties) {
            val secondaryScore = stringResource(
                R.string.gh_predictor_match_score_penalties,
                "${match.homeTeamPenScore} - ${match.awayTeamPenScore}"
            )
            buildAnnotatedString {
                append(mainScore)
                withStyle(SpanStyle(fontSize = Theme.typography.XS2.fontSize)) {
                    append(" ")
                    append(secondaryScore)
                }
            }
        } else {
            // Without penalties, the main score is placed into either the after-extra-time or the
            // full-time template.
            val score = stringResource(
                if (match.hasExtraTime) R.string.gh_predictor_match_score_aet else R.string.gh_predictor_match_score_ft,
                mainScore
            )
            buildAnnotatedString {
                append(score)
            }
        }
        Text(
            modifier = Modifier.padding(top = 8.dp, bottom = 12.dp),
            text = annotatedString,
            style = Theme.typography.XSM.copy(color = Theme.colors.neutral.text04),
        )

    } else {
        Spacer(modifier = Modifier.size(28.dp))
    }
}

@Composable
private fun ScoreInput(
    score: Int? = null
) {
    // The border is ui03 when a score exists and text01 when it is missing, so empty boxes stand
    // out.
    Box(
        modifier = Modifier
            .size(52.dp)
            .border(
                2.dp, score?.let { Theme.colors.neutral.ui03 } ?: Theme.colors.neutral.text01,
                Theme.shapes.m,
            ),
        contentAlignment = Alignment.Center
    ) {
        // A missing score shows the plus image instead of text.
        if (score != null) {
            Text(
                text = score.toString(), style = Theme.typography.XL2B
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.gh_predictor_card_plus),
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun BoosterUsed(
    joker: Boolean?,
) {
    // A null or false joker draws nothing, not even a spacer, so the card is shorter without a
    // booster.
    if (joker == true) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Theme.colors.custom().booster)
                .padding(start = 16.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The weight lets the label fill the remaining width, which pushes the round icon
            // badge to the row's end.
            Text(
                modifier = Modifier.weight(1f, fill = true),
                text = stringResource(R.string.gh_predictor_match_booster_played),
                style = Theme.typography.XSB.copy(
                    color = Theme.colors.custom().boosterCompl
                )
            )
            // The badge and the icon swap booster and boosterCompl against the banner, so the icon
            // keeps the banner's color.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(Theme.colors.custom().boosterCompl, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.gh_predictor_card_booster),
                    contentDescription = null,
                    modifier = Modifier.size(width = 8.5.dp, height = 14.dp),
                    tint = Theme.colors.custom().booster
                )
            }
        }
    }
}
