/*
 * Holds the match whose form guide is open and the side to show first; a null side opens the home
 * tab.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import com.bradara.gaminghub.predictor.core.model.FormGuideItem
import com.bradara.gaminghub.predictor.core.model.MatchWithData

data class FormGuideState(
    val match: MatchWithData,
    val type: FormGuideItem.Type? = null,
)
