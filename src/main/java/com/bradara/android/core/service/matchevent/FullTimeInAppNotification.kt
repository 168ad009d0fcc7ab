/*
 * Pairs a match wrapper with heads-up content for a full-time MatchNotification.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.android.core.helper.MatchWrapper

data class FullTimeInAppNotification(
    val wrapper: MatchWrapper,
    val notification: HeadsUpNotificationData,
) : MatchNotification()
