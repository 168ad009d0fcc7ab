/*
 * Carries one emotive goal celebration as a MatchNotification: an identifier, the data to render
 * and optional screen tracking.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.EmotiveGoalNotificationData
import com.bradara.feature.core.tracking.ScreenTrackingDefinition

data class EmotiveGoalNotification(
    val uniqueId: String,
    val data: EmotiveGoalNotificationData,
    val tracking: ScreenTrackingDefinition?,
) : MatchNotification()
