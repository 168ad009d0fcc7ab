/*
 * Opens ticketing details for a team, given article detail params and the Team.
 */
package com.bradara.feature.core.navigation

import com.bradara.feature.common.api.competition.models.Team

interface TicketingTeamDetailsOpener {
    fun openTicketingTeamDetails(articleDetailParams: ArticleDetailParams, team: Team)
}
