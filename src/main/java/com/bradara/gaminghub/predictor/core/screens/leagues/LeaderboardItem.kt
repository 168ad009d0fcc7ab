/*
 * Draws one leaderboard row in Jetpack Compose from optional parts: a position with its trend
 * arrow, an avatar, a remote logo, a title and subtitle, points, a rank with its own trend arrow,
 * and a trailing arrow. The private Change helper turns a signed change into an up, down or flat
 * icon and is used for both the position and the rank. Every part except the title is skipped when
 * its argument is null or false. The divider and the row sit in the same Box, so the divider lies
 * at the row's top edge.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.UserData
import com.bradara.gaminghub.predictor.core.theme.custom
import com.bradara.gaminghub.predictor.core.ui.Avatar
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.ui.RemoteImage
import com.bradara.gaminghub.predictor.core.util.getBrush
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
private fun Change(change: Int?) {
    // A null change means there is nothing to show, so no icon is emitted and no space is taken.
    if (change == null) return
    Icon(
        painter =
            painterResource(
                when {
                    // Only the sign matters: 3 picks the up arrow, -2 the down arrow and 0 the
                    // flat one.
                    change > 0 -> R.drawable.gh_predictor_ic_trend_up
                    change < 0 -> R.drawable.gh_predictor_ic_trend_down
                    else -> R.drawable.gh_predictor_ic_trend_same
                },
            ),
        contentDescription = null,
        tint =
            when (change) {
                // Only a zero change is tinted, with the disabled neutral colour.
                // Color.Unspecified applies no tint, so the up and down drawables keep their own
                // colours.
                0 -> Theme.colors.neutral.disabled
                else -> Color.Unspecified
            },
    )
}

/**
 * Only title is required. Every other part appears only when its argument is non-null or its flag
 * is true, and showDivider defaults to true.
 */
@Composable
fun LeaderboardItem(
    pos: Int? = null,
    posChange: Int? = null,
    logo: String? = null,
    isLogoOriginal: Boolean = false,
    userData: UserData? = null,
    title: String,
    titleStyle: TextStyle? = null,
    subTitle: String? = null,
    points: Int? = null,
    rank: Int? = null,
    rankChange: Int? = null,
    showActionIndicator: Boolean = false,
    subTitleHighlighted: Boolean = false,
    highlighted: Boolean = false,
    showDivider: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    Box {
        if (showDivider) {
            Divider(
                color = Theme.colors.neutral.ui03,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        // The theme colours are read once here, because the background, the logo tint and the
        // subtitle all use them.
        val colors = Theme.colors
        val leaderboardHighlight = colors.custom().leaderboardHighlight
        Row(
            modifier =
                Modifier
                    .clickableThemed(onClick = onClick)
                    .background(
                        (if (highlighted) {
                                leaderboardHighlight
                            } else {
                                null
                            }).getBrush(
                            if (highlighted) colors.elevation.elevation03 else Color.Unspecified,
                            false,
                        ),
                    ).heightIn(min = 64.dp)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (pos != null) {
                Text(
                    text = pos.toString(),
                    style = Theme.typography.XSR,
                )
            }
            // Change is called whether or not pos is null, so a trend arrow can show without a
            // position number.
            Change(posChange)
            Avatar(userData)
            if (logo != null) {
                RemoteImage(
                    logo,
                    Modifier.size(32.dp),
                    null,
                    if (isLogoOriginal) {
                        Color.Unspecified
                    } else {
                        // A logo that is not marked original gets the theme's leaderboard icon
                        // tint. If that tint is Unspecified, it falls back to neutral ui01.
                        colors.custom().leaderboardIconTint.takeIf { it != Color.Unspecified } ?: colors.neutral.ui01
                    },
                )
            }
            // weight(1f) makes the column take all leftover width, which pushes points, rank and
            // the arrow to the end of the row. The start gap is dropped only when both pos and
            // logo are null. For example, pos = null with a logo set still gives 12dp.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(
                            start = if (pos == null && logo == null) 0.dp else 12.dp,
                        ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // The title is held to one line with an ellipsis, so a long name cannot make the
                // row taller than its minimum height.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle ?: Theme.typography.SM,
                )
                if (subTitle != null) {
                    // The subtitle always uses the XSR style. subTitleHighlighted swaps only its
                    // colour, from text02 to support03A.
                    Text(
                        text = subTitle,
                        style =
                            Theme.typography.XSR.copy(
                                color = if (subTitleHighlighted) colors.support.support03A else colors.neutral.text02,
                            ),
                    )
                }
            }
            // Points and rank each get 4dp of end padding, which keeps them apart from each other
            // and from the rank's trend arrow.
            if (points != null) {
                Text(
                    text = points.toString(),
                    style =
                        Theme.typography.SM,
                    modifier =
                        Modifier.padding(
                            end = 4.dp,
                        ),
                )
            }
            if (rank != null) {
                Text(
                    text = rank.toString(),
                    style =
                        Theme.typography.SB,
                    modifier =
                        Modifier.padding(
                            end = 4.dp,
                        ),
                )
            }
            Change(rankChange)
            // An 8dp spacer comes before the indicator, so the arrow keeps a fixed gap from
            // whatever comes before it.
            if (showActionIndicator) {
                Spacer(
                    Modifier.size(8.dp),
                )
                // The shared arrow drawable is turned 180 degrees, which flips its direction for
                // use as the row's trailing indicator.
                Icon(
                    painter = painterResource(R.drawable.gh_predictor_ic_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp).rotate(180f),
                )
            }
        }
    }
}
