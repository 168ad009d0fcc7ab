/*
 * Shows a card's point total as a rounded label above a pitch with one shadow, and colors the
 * label by the card's live status. Like Booster, it emits spacer-framed siblings for the caller's
 * layout to arrange.
 */
package com.bradara.gaminghub.predictor.core.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.Card
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Points(
    card: Card?,
    isLoggedIn: Boolean
) {
    val resources = LocalContext.current.resources
    // A null card shows 0 points. Because the status check below is then null, it also gets the
    // neutral background.
    val points = card?.points ?: 0

    Spacer(Modifier.size(8.dp))
    Box(
        modifier = Modifier
            .clip(Theme.shapes.m)
            .background(
                when (card?.getStatus(isLoggedIn)) {
                    Card.Status.LIVE -> Theme.colors.support.support05
                    else -> Theme.colors.neutral.ui06
                }
            )
            .padding(horizontal = 16.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = buildAnnotatedString {
                // The number uses the outer XL3B style, while the space and the unit word are
                // overridden with the smaller XL2B span style.
                append(points.toString())
                withStyle(Theme.typography.XL2B.toSpanStyle()) {
                    append(" ")
                    // The point count also selects the plural form, e.g. 1 yields the locale's
                    // singular unit and 5 its plural.
                    append(resources.getQuantityString(R.plurals.gh_predictor_pts, points))
                }
            },
            style = Theme.typography.XL3B.copy(
                color = Theme.colors.neutral.text05
            )
        )
    }
    Pitch(1)
    Spacer(Modifier.size(28.dp))
}
