/*
 * Shows a dialog body that keeps a local selection, starting from the current prediction. Whenever
 * the selection differs from that prediction, it is submitted through predict, with the empty
 * value sent as null.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import com.bradara.gaminghub.predictor.core.model.PredictionData
import com.bradara.gaminghub.predictor.core.model.value
import kotlinx.coroutines.delay

@Composable
fun SecondaryPrediction(
    data: Any?,
    close: () -> Unit,
    content: @Composable (data: SecondaryPredictionData, current: Int, onSelect: (Int) -> Unit) -> Unit
) {
    data as SecondaryPredictionData

    val selected = remember {
        mutableIntStateOf(data.data.prediction.value)
    }

    LaunchedEffect(key1 = selected.intValue) {
        if (selected.intValue != data.data.prediction.value) {
            data.predict(
                selected.intValue.takeIf {
                    selected.intValue != PredictionData.DataValue.EMPTY.value
                }
            )
            // Only non-negative selections close the dialog, after a 300 ms pause; other values
            // are submitted but leave it open.
            if (selected.intValue >= 0) {
                delay(300)
                close()
            }
        }
    }

    // Choosing the value that is already selected resets it to the empty value, so a second tap
    // deselects.
    val onSelect = remember(selected) {
        { value: Int ->
            selected.intValue =
                if (selected.intValue == value) PredictionData.DataValue.EMPTY.value else value
        }
    }

    content(data, selected.intValue, onSelect)
}
