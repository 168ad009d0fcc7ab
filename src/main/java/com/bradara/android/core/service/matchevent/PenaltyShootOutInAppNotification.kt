/*
 * Carries a match wrapper and its heads-up notification data as one kind of MatchNotification.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.android.core.helper.MatchWrapper

data class PenaltyShootOutInAppNotification(val wrapper: MatchWrapper, val notification: HeadsUpNotificationData) : MatchNotification()
