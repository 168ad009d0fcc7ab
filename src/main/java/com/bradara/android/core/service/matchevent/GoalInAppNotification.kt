/*
 * Holds a goal MatchNotification shown in the app: the match wrapper, the goal's player event, the
 * rendered notification data and optional card tracking.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.android.core.component.ui.compose.matchnofication.GoalInAppNotificationData
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.android.core.component.data.PlayerEventDataModelImpl

data class GoalInAppNotification(
    val wrapper: MatchWrapper,
    val goalData: PlayerEventDataModelImpl,
    val data: GoalInAppNotificationData,
    val tracking: CardTrackingModel?,
) : MatchNotification()
