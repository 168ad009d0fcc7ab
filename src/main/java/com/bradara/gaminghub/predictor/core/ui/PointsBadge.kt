/*
 * Shows a points total followed by its localized plural unit, with the unit in a smaller font.
 * When the badge is live, it uses a live text style with forced colour, a filled rounded
 * background and horizontal padding. Otherwise it is plain text.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun PointsBadge(
    points: Int,
    isLive: Boolean,
    style: TextStyle? = null,
    styleLive: TextStyle? = null,
) {

    val localization = LocalContext.current.resources
    // For points = 3, the text is "3 " in the full style, followed by the plural form for 3 at the
    // SM font size.
    val pointsText = buildAnnotatedString {
        append("$points ")
        withStyle(SpanStyle(fontSize = Theme.typography.SM.fontSize)) {
            // The plural category is chosen from points itself, so 0, 1 and larger counts can get
            // different unit words depending on the locale.
            append(localization.getQuantityString(R.plurals.gh_predictor_pts, points))
        }
    }

    // In the live state, the text colour is always replaced with text05, even when styleLive is
    // supplied. A non-live style is used exactly as given.
    val finalStyle =
        if (isLive)
            (styleLive ?: Theme.typography.MB).copy(color = Theme.colors.neutral.text05)
        else style ?: Theme.typography.LB

    // When not live, the background is transparent and all padding is 0dp. When live, the badge
    // gets 6dp on each side and 1dp at the bottom.
    val background = if (isLive) Theme.colors.support.support05 else Color.Transparent

    Text(
        modifier = Modifier
            .background(background, Theme.shapes.XS2)
            .padding(
                start = if (isLive) 6.dp else 0.dp,
                end = if (isLive) 6.dp else 0.dp,
                bottom = if (isLive) 1.dp else 0.dp,
                top = 0.dp
            ),
        text = pointsText,
        style = finalStyle,
    )
}
