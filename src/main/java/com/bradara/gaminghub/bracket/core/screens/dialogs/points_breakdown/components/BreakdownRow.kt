/*
 * Draws one row of a points breakdown: a divider, a label with an optional in-progress pill, a
 * pick count above a two-part progress bar, and a right-aligned points text. BreakdownRow builds
 * the bar from two Progress boxes placed side by side in a fixed 60dp track, with the late segment
 * first. Progress turns a count over a total into a width fraction and rounds each end separately,
 * so the two segments read as one bar. When tbc is set, the text is dimmed, the bar is hidden, and
 * the points text becomes a placeholder unless the row is late.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.points_breakdown.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun BreakdownRow(
    name: String,
    correctPicksLate: Int,
    correctPicks: Int,
    totalPicks: Int,
    points: Int,
    tbc: Boolean,
    isLate: Boolean,
    inProgress: Boolean,
    highlight: Boolean = false
) {
    // Resources are read directly because the points unit comes from getQuantityString, which
    // picks its plural form from points.
    val context: Context = LocalContext.current
    val resources = context.resources

    val roundLabelStyle = if (highlight) {
        Theme.typography.LB
    } else {
        Theme.typography.MM
    }

    val pointsStyle = if (highlight) {
        Theme.typography.MB
    } else {
        Theme.typography.MM
    }

    // The dimmed colour marks rows whose result is still to be confirmed; it is shared by the
    // label, the count and the points text.
    val mainColor = if (tbc) Theme.colors.neutral.text03 else Theme.colors.neutral.text01

    Divider(color = Theme.colors.neutral.border)

    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = name,
                style = roundLabelStyle.copy(color = mainColor)
            )

            if (inProgress) {
                Spacer(Modifier.size(5.dp))

                Text(
                    text = stringResource(R.string.gh_bracket_points_breakdown_in_progress),
                    modifier = Modifier
                        .background(
                            color = Theme.colors.support.support05,
                            shape = RoundedCornerShape(50)
                        )
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    style = Theme.typography.XSM.copy(color = Theme.colors.neutral.text05)
                )
            }
        }

        // The progress bar is drawn just below the pick count
        Box(
            modifier = Modifier.width(96.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Late and on-time correct picks are summed, so 2 late plus 3 on time out of 10 shows
            // "5 / 10".
            Text(
                text = "${correctPicks + correctPicksLate} / $totalPicks",
                style = Theme.typography.MB.copy(color = mainColor)
            )

            // A row that is still tbc shows only the count, with no bar under it.
            if (!tbc) {
                Row(
                    modifier = Modifier
                        .offset(y = 4.dp)
                        .size(60.dp, 2.dp)
                        .background(Theme.colors.neutral.border, shape = RoundedCornerShape(50))
                ) {
                    // With 2 late picks out of 10, this segment fills 2/10 of the 60dp track,
                    // which is 12dp; its end is rounded only when no on-time segment follows it.
                    Progress(correctPicksLate, totalPicks, isLate = true, roundedEnd = correctPicks == 0)

                    // The 1dp gap appears only when both segments are drawn, so the two colours
                    // stay apart.
                    if (correctPicksLate > 0 && correctPicks > 0) {
                        Spacer(Modifier.size(1.dp))
                    }

                    // The denominator drops the late picks because fillMaxWidth here applies to
                    // the width left after the earlier children; with 10 total and 2 late, 3/8 of
                    // about 47dp is roughly 18dp, close to 3/10 of the track.
                    Progress(correctPicks, totalPicks - correctPicksLate, isLate = false, roundedStart = correctPicksLate == 0)
                }
            }
        }

        // A late row shows its points even while tbc; only a row that is tbc and not late gets the
        // placeholder.
        val pointsText = if (!tbc || isLate) {
            "$points ${resources.getQuantityString(R.plurals.gh_bracket_points_block_pts, points)}"
        } else {
            stringResource(R.string.gh_bracket_points_breakdown_tbc)
        }

        // The asterisk and the support04 colour, which is also the late bar colour, appear only
        // for settled late rows.
        Text(
            text = pointsText + if (!tbc && isLate) "*" else "",
            modifier = Modifier.width(72.dp),
            style = pointsStyle.copy(
                color = if (!tbc && isLate) {
                    Theme.colors.support.support04
                } else {
                    mainColor
                }
            ),
            textAlign = TextAlign.End
        )
    }
}

/**
 * Draws one bar segment that fills value/total of the width it is given, filled with the late or
 * on-time colour, with rounding chosen separately for the start and end edges.
 */
@Composable
fun Progress(
    value: Int,
    total: Int,
    isLate: Boolean,
    roundedStart: Boolean = true,
    roundedEnd: Boolean = true
) {
    val radiusStart = if (roundedStart) 50 else 0
    val radiusEnd = if (roundedEnd) 50 else 0
    // A zero total gives an empty segment instead of dividing by zero.
    val progress = if (total == 0) 0f else value.toFloat() / total

    Box(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(progress)
            .background(
                color = if (isLate) Theme.colors.support.support04 else Theme.colors.support.support01,
                shape = RoundedCornerShape(
                    topStart = CornerSize(radiusStart),
                    bottomStart = CornerSize(radiusStart),
                    bottomEnd = CornerSize(radiusEnd),
                    topEnd = CornerSize(radiusEnd)
                )
            )
    )
}
