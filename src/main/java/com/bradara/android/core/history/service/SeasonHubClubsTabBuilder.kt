/*
 * Builds the flat item list for a season's clubs tab. It walks the rounds from the highest order
 * in competition down to the lowest and adds a title item for each round, followed by the teams
 * first seen in that round, sorted with TeamComparator. A team that played several rounds is
 * therefore listed only under its furthest round. At the end, the service's banner is inserted
 * just above the round that comes two before the final.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.android.core.component.extensions.toTeamDataModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryBigTextImpl
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Round

internal class SeasonHubClubsTabBuilder(private val service: HistoryService) : Function1<List<RoundParticipants>, Any> {

    override fun invoke(roundsParticipants: List<RoundParticipants>): Any {

        // The banner is fetched before the empty check, so getSrpBanner runs even when no rounds
        // are given and an empty list is returned.
        val bannerDataModel = service.getSrpBanner()

        if (roundsParticipants.isEmpty()) {
            return emptyList<Any>()
        }

        val clubViewModels: MutableList<Any> = ArrayList()
        val previousTeams: MutableSet<Team> = LinkedHashSet()
        // Both variables use -1 to mean not found yet.
        var bannerPosition = -1
        var finalOrder = -1

        // Sort the rounds in descending order.
        roundsParticipants.sortedByDescending { it.round.orderInCompetition }.forEach {
            val round = it.round

            // Find the position of the Final.
            if (round.mode == Round.Mode.FINAL) {
                finalOrder = round.orderInCompetition
            }
            // Find the position of the banner.
            if (bannerPosition < 0 && round.orderInCompetition == finalOrder - 2) {
                bannerPosition = clubViewModels.size
            }
            // Add the BigText subview.
            val bigTextTitle = LanguageHelper.getLocalized(round.nameMap) ?: LanguageHelper.getLocalized(round.shortNameMap) ?: ""
            clubViewModels.add(HistoryBigTextImpl(bigTextTitle))

            // Add the clubs.
            val teams = it.teams
            if (teams != null) {
                // Skip placeholder teams.
                val currentTeams = teams.filter { !it.isPlaceholder }

                // Filter duplicate (already added) teams.
                val newTeams = currentTeams.toMutableList()
                // removeAll relies on Team equality and drops teams already listed under a later
                // round.
                newTeams.removeAll(previousTeams)

                // Sort the teams by name.
                val sortedTeams = newTeams.sortedWith(TeamComparator<Team>())

                // Build the club impl objects.
                val clubViewModelsRound = mutableListOf<Any>()
                sortedTeams.forEach {
                    // A team whose toTeamDataModel returns null gets no item but is still recorded
                    // as seen below.
                    val clubViewModel = it.toTeamDataModel()
                    if (clubViewModel != null) {
                        clubViewModelsRound.add(clubViewModel)
                    }
                }
                clubViewModels.addAll(clubViewModelsRound)

                // The set grows cumulatively, so each earlier round's check excludes every team
                // added by the later rounds.
                previousTeams.addAll(newTeams)
            }
        }

        // Add the banner.
        if (clubViewModels.isNotEmpty() && bannerPosition >= 0 && bannerDataModel != null) {
            clubViewModels.add(bannerPosition, bannerDataModel) // Place the banner.
        }

        return clubViewModels
    }
}
