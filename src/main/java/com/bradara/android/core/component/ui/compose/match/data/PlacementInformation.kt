/*
 * Groups a match's content status, lineup status, optional group name and optional kickoff date.
 */
package com.bradara.android.core.component.ui.compose.match.data

import java.util.Date

data class PlacementInformation(
    val contentStatus: ContentStatus,
    val groupName: String?,
    val lineupStatus: LineupStatus,
    val kickoffDate: Date?
)
