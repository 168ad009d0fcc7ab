/*
 * When invoked, resets the selection by passing the EMPTY data value to setSelected.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import com.bradara.gaminghub.predictor.core.model.PredictionData

internal class ClearSelection( val setSelected: (Int) -> Unit)
    : () -> Unit {
    override fun invoke() {
        setSelected(PredictionData.DataValue.EMPTY.value)
    }
}
