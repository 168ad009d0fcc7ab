/*
 * Pairs one score entry with the date of the group it came from.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import com.bradara.gaminghub.predictor.core.model.ScoresItem

data class TotalScoresItem(
    val date: String,
    val item: ScoresItem
)
