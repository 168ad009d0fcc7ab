/*
 * Gathers one ticket's id, its competition, the match it admits to, the available tag definitions
 * and the ticket's own tag strings.
 */
package com.bradara.feature.eventcompanion.model

import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.feature.match.ui.data.legacy.MatchDataModel

data class CompleteTicket(
    val competitionId: String,
    val ticketId: String,
    val match: MatchDataModel,
    val tagDefinitions: List<TagDefinition>,
    val tags: List<String>,
)
