/*
 * Click handler that opens the form guide for one match, passing the screen that is current at
 * click time and null for the FormGuideItem.Type.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.runtime.MutableState
import com.bradara.gaminghub.predictor.core.model.FormGuideItem
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.util.Screen

private class OpenFormGuideAction(
	private val openFormGuide: (Screen, MatchWithData, FormGuideItem.Type?) -> Unit,
	private val match: MatchWithData,
	private val currentScreen: MutableState<Screen>
) : () -> Unit {

	override fun invoke() {
		openFormGuide.invoke(
			currentScreen.value,
			match,
			null
		)
	}
}
