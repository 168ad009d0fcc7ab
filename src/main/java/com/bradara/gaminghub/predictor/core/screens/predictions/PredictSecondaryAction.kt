/*
 * Pairs a fixed PredictionStruct with the eventId given at call time, which may be null, and
 * forwards both to predictSecondary.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import com.bradara.gaminghub.predictor.core.model.PredictionStruct

private class PredictSecondaryAction(
	private val predictSecondary: (PredictionStruct, Int?) -> Unit,
	private val prediction: PredictionStruct
) : (Int?) -> Unit {

	override fun invoke(eventId: Int?) {
		predictSecondary.invoke(
			prediction,
			eventId
		)
	}
}
