/*
 * Draws the two column headings in one full-width row with 16.dp side and 8.dp vertical padding,
 * pushed to opposite ends by SpaceBetween.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * The leaderboard's column titles above its rows: rank on the left, total points on the right.
 */
@Composable
fun ColumnTitle() {
    // The style is built once and given to both texts, so the two headings always share the SR
    // type and the text02 colour.
    val style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(stringResource(R.string.gh_predictor_leagues_rank), style = style)
        Text(stringResource(R.string.gh_predictor_leagues_total), style = style)
    }
}
