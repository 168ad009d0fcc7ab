/*
 * Renders the goal celebration component as the sheet of a bottom sheet scaffold that starts
 * expanded, with zero elevation, a transparent sheet background and empty body content.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.EmotiveGoalNotificationData

@Composable
fun EmotiveGoalCelebrationScaffoldComponent(dataModel: EmotiveGoalNotificationData) {
		// Starting expanded makes the sheet visible on first composition without any drag.
		val state = rememberBottomSheetScaffoldState(
				bottomSheetState = rememberBottomSheetState(
						initialValue = BottomSheetValue.Expanded
				)
		)

		BottomSheetScaffold(
				sheetContent = {
						EmotiveGoalCelebrationComponent(dataModel) { }
				},
				scaffoldState = state,
				sheetElevation = 0.dp,
				sheetBackgroundColor = Color.Transparent,
		) {

		}
}
