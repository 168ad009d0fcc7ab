/*
 * Draws a no-scorer row: a label, a draw button with an optional selection marker, and a divider
 * underneath. Tapping the button sends the DRAW value through setSelected. The marker shows only
 * while selected equals DRAW. The cell keeps no state of its own, so the caller must pass the
 * current selected value on each build.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.PredictionData
import com.bradara.gaminghub.predictor.core.ui.Draw
import com.bradara.gaminghub.predictor.core.ui.DrawSize
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

internal class PlayerCell( val setSelected: (Int) -> Unit, val selected: Int) {

    @Composable
    operator fun invoke(
        item: LazyGridItemScope
    ) {
        // Bottom-center alignment lays the Divider along the bottom edge of the cell, under the
        // row.
        Box(modifier = Modifier, contentAlignment = Alignment.BottomCenter, content = {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement =
                Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f, fill = true) gives the label the row's leftover width, pushing the
                // draw button to the end.
                Text(
                    text = stringResource(R.string.gh_predictor_secondary_no_scorer),
                    modifier = Modifier.weight(1f, fill = true),
                    style = Theme.typography.MM,
                )
                // TopStart places the SelectedPlayer marker at the draw button's top-left corner.
                // remember keyed on setSelected keeps one SelectDraw instance across
                // recompositions until the callback changes.
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart,
                    content = {
                        Draw(size = DrawSize.MEDIUM, onClick = remember(setSelected) { SelectDraw(setSelected) })
                        if (selected == PredictionData.DataValue.DRAW.value) {
                            SelectedPlayer()
                        }
                    }
                )
            }

            Divider(
                color = Theme.colors.neutral.ui02
            )
        })
    }
}
