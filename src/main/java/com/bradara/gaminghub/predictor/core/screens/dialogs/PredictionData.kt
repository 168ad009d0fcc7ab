/*
 * Holds a match, its optional match day, and callbacks to save or delete a score prediction.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.model.MatchWithData

data class PredictionData(
    val matchDay: MatchDay?,
    val match: MatchWithData,

    val predict: (Int, Int) -> Unit,
    val delete: () -> Unit
)
