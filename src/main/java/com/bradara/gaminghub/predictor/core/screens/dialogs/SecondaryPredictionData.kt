/*
 * Holds a match, its prediction data and a callback that takes an optional Int.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.model.PredictionStruct

data class SecondaryPredictionData(
    val match: MatchWithData,
    val data: PredictionStruct,
    val predict: (Int?) -> Unit
)
