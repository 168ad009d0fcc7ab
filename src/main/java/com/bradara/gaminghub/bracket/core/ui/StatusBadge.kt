/*
 * Draws a rounded pill badge that shows whether an answer was right and how many points it earned.
 * The points shown depend on the correct flag, get a plural label and an optional plus sign, and
 * appear beside a status icon and the caller's label.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
internal fun StatusBadge(
    @StringRes text: Int,
    points: Int?,
    correct: Boolean,
    useSign: Boolean = false
) {
    val resources = LocalContext.current.resources
    // Wrong answers always show zero points; nothing is drawn when there are no points
    val value = if (correct) points else 0
    // A wrong answer with null points still shows a zero badge, because this return only fires
    // when correct is true and points is null.
    value ?: return

    val sign = if (useSign) "+" else ""
    // The plural form is chosen from value, so a value of 0 may use different label wording than
    // 1.
    val pointsText = resources.getQuantityString(
        R.plurals.gh_bracket_points_block_pts,
        value
    )
    val formatedPoints = "$sign$value $pointsText"

    Row(
        modifier = Modifier
            .background(
                color = Theme.colors.elevation.background,
                shape = RoundedCornerShape(50)
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon follows the same correct flag that forces wrong answers to zero.
        Status(
            type = if (correct) StatusType.CorrectSolidTinted
            else StatusType.WrongSolidTinted
        )
        val statusText = buildAnnotatedString {
            append(stringResource(id = text) + ": ")
            // Only the points part takes the SB style; the label and colon keep the SR style set
            // on Text.
            withStyle(Theme.typography.SB.toSpanStyle()) {
                append(formatedPoints)
            }
        }
        Text(
            modifier = Modifier.padding(
                horizontal = 8.dp
            ),
            text = statusText,
            style = Theme.typography.SR
        )
    }
}
