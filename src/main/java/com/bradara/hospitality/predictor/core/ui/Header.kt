/*
 * Draws the top of a match prediction view: a row with the delete and close buttons, a title, and
 * sometimes a notice that the match has no predictions. The row and texts are emitted as siblings
 * without their own column, so the caller's layout places them. Taps reach the caller through the
 * showId and close callbacks.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.model.Match
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel
import com.bradara.uel.R

@Composable
fun Header(
    viewModel: MainViewModel,
    match: Match,
    hideNoPredictions: Boolean,
    showId: () -> Unit,
    close: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ButtonDelete(viewModel)
        // Takes all free width, so the close button sits at the far right of the row.
        Spacer(modifier = Modifier.weight(1f))
        ButtonClose(close)
    }
    // The title is tappable only when the match status equals the finished value and both match
    // checks also pass; otherwise showId cannot fire.
    Text(
        text = stringResource(id = R.string.hspcore_prediction_title),
        modifier = Modifier.clickable(
            enabled = match.status == Match.Status.FINISHED.value && match.showDetailButton() && match.isDeleteIntervalInscope()
        ) { showId() },
        style = Theme.typography.XL2B.copy(color = Theme.colors.m3.onSurface, fontFamily = Theme.font),
    )
    // The notice appears only when predictions is null, so an empty collection still hides it, as
    // does hideNoPredictions.
    if (!hideNoPredictions && match.predictions == null) {
        Text(
            text = stringResource(id = R.string.hspcore_prediction_no_predictions),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.outline01),
        )
    }
}
