package com.bradara.android.core.component.ui.compose.matchnofication

import com.bradara.android.core.component.ui.ComposeStringBuilder

/**
 * A heads-up goal alert: the scoring team's logo, the title and the score line (null when a score
 * is missing), for the competition whose theme it is drawn in.
 */
data class GoalInAppNotificationData(
    val icon: String?,
    val title: ComposeStringBuilder,
    val body: String?,
    val competitionId: String,
)
