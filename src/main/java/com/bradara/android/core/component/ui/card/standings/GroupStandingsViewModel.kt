/*
 * Contract for a standings group's data: team rows, a mutable display config, group names and IDs,
 * an optional round ID and a live flag.
 */
package com.bradara.android.core.component.ui.card.standings

interface GroupStandingsViewModel {
    val standings: ArrayList<out StandingsTeamRowViewModel>
    var config: GroupStandingsViewModelConfig
    val groupDisplayName: String
    val groupShortName: String
    val groupInternationalName: String
    var groupId: String
    var groupCompetitionId: String
    val roundId: String?
    val isLive: Boolean
}
