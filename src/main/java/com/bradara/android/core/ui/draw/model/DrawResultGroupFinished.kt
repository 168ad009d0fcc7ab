/*
 * Holds one finished draw group as a DrawItem: its theme, team slots, entry count, group name and
 * the competition id.
 */
package com.bradara.android.core.ui.draw.model

import com.bradara.android.core.rest.model.draw.DrawItem
import com.bradara.android.core.rest.model.draw.DrawTeamSlot
import com.bradara.android.core.theme.compose.Theme

data class DrawResultGroupFinished(
        val theme: Theme,
        val drawTeamSlotList: List<DrawTeamSlot>,
        val numberOfEntriesInGroup: Int,
        val groupName: String,
        val competitionId: String
) : DrawItem()
