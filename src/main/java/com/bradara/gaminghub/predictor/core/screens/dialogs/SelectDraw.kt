package com.bradara.gaminghub.predictor.core.screens.dialogs

import com.bradara.gaminghub.predictor.core.model.PredictionData

/**
 * Sets the DRAW value; PlayerCell marks that choice as selected.
 */
internal class SelectDraw( val setSelected: (Int) -> Unit)
    : () -> Unit {
    override fun invoke() {
        setSelected(PredictionData.DataValue.DRAW.value)
    }
}
