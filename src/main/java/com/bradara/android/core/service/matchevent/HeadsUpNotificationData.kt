/*
 * Content of a heads-up notification: title and extra text as string builders, both teams, an
 * optional minute and the competition id.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.data.TeamDataModel

data class HeadsUpNotificationData(
    val title: ComposeStringBuilder?,
    val additionalText: ComposeStringBuilder,
    val primaryTeam: TeamDataModel?,
    val secondaryTeam: TeamDataModel?,
    val minute: String? = null,
    val competitionId: String,
)
