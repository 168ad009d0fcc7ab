/*
 * Turns a tap on a secondary prediction into a bottom sheet. The sheet is chosen by the
 * prediction's category, and the sheet's answer is routed back into the predict callback.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.model.PredictionStruct
import com.bradara.gaminghub.predictor.core.model.PredictionType
import com.bradara.gaminghub.predictor.core.screens.BottomSheetDispatcher
import com.bradara.gaminghub.predictor.core.screens.BottomSheets
import com.bradara.gaminghub.predictor.core.screens.dialogs.SecondaryPredictionData

class MatchDaySecondaryPredictionClick(
    val bottomSheet: BottomSheetDispatcher,
    val match: MatchWithData,
    val predictSecondary: (PredictionStruct, Int?) -> Unit
) : (PredictionStruct) -> Unit {
    /**
     * The lambda passed to the sheet binds the tapped struct, so the sheet only has to return the
     * answer.
     */
    override fun invoke(it: PredictionStruct) {
        // The category string is matched against enum names ignoring case. An unknown or missing
        // category gives null and falls through to the player sheet.
        val matchingCategory = PredictionType.Category.values()
            .firstOrNull { category -> category.name.equals(it.type.type.category, true) }
        // Team categories open the team sheet, everything else the player sheet
        bottomSheet.show(
            if (arrayOf(PredictionType.Category.TEAM).contains(matchingCategory)) BottomSheets.SecondaryPredictionTeam
            else BottomSheets.SecondaryPredictionPlayer,
            SecondaryPredictionData(
                match,
                it,
                { answer -> predictSecondary(it, answer) }
            )
        )
    }
}
