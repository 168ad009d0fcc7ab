/*
 * Shows one form-guide result as a 20 dp filled circle with a short white label. The outcome
 * string of a FormGuideItem is compared with the value of the WIN and LOSS outcomes twice, once
 * for the fill color and once for the label. Any other string, including an unrecognized one, is
 * shown as a draw.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.FormGuideItem
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
internal fun FormGuideBubble(item: FormGuideItem) = Box(
    modifier = Modifier
        .size(20.dp)
        .background(
            color = when {
                // A win gets support01, a loss gets support04, and anything else gets the neutral
                // ui02 fill. Keep these branches matched with the label choice below.
                item.outcome == FormGuideItem.Outcome.WIN.value -> Theme.colors.support.support01
                item.outcome == FormGuideItem.Outcome.LOSS.value -> Theme.colors.support.support04
                else -> Theme.colors.neutral.ui02
            },
            shape = CircleShape
        ),
    contentAlignment = Alignment.Center
) {
    // The label comes from string resources, so the text shown follows the app's locale. The style
    // forces white, bold text on top of XS2 and overrides its line height with 1 sp.
    Text(
        text = when (item.outcome) {
            FormGuideItem.Outcome.WIN.value -> stringResource(R.string.gh_predictor_match_guide_win)
            FormGuideItem.Outcome.LOSS.value -> stringResource(R.string.gh_predictor_match_guide_loss)
            else -> stringResource(R.string.gh_predictor_match_guide_draw)
        },
        style = Theme.typography.XS2.copy(
            color = Color.White,
            lineHeight = 1.sp,
            fontWeight = FontWeight.Bold
        )
    )
}
