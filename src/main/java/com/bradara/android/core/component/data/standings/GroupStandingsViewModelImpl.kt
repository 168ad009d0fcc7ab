/*
 * Turns GroupStandings into the view model for a group standings card. Each standings item becomes
 * a team row through StandingsTeamRowViewModelImpl.create, and the rows are sorted by rank. The
 * group's identifiers and names are copied from a GroupDataModelImpl built from the same data.
 * Live status comes from the feed flag or any playing row. No model is returned when the group
 * cannot be built or when no row is left.
 */
package com.bradara.android.core.component.data.standings

import com.bradara.android.core.api.standings.model.GroupStandings
import com.bradara.android.core.component.data.GroupDataModelImpl
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModelConfig
import com.bradara.android.core.component.ui.card.standings.StandingsTeamRowViewModel
import com.bradara.android.core.rest.model.feeditem.BaseTeaser

data class GroupStandingsViewModelImpl(
    override val isLive: Boolean,
    override var groupCompetitionId: String,
    override var groupId: String,
    override val roundId: String?,
    override val groupInternationalName: String,
    override val groupDisplayName: String,
    override val groupShortName: String,
    override val standings: ArrayList<out StandingsTeamRowViewModel>,
    override var config: GroupStandingsViewModelConfig
) : BaseTeaser(), GroupStandingsViewModel {

    companion object {

        @JvmStatic
        fun create(
            groupStandings: GroupStandings,
            config: GroupStandingsViewModelConfig
        ): GroupStandingsViewModel? {
            // Items whose row cannot be created are dropped by mapNotNull rather than failing the
            // whole group.
            val standings = groupStandings.items.mapNotNull { item ->
                StandingsTeamRowViewModelImpl.create(config, item, groupStandings.group.competitionId)
            }.sortedWith(rankingComparator())
            // The group counts as live if the feed says so or any team is currently playing
            val isLive = groupStandings.isLive || standings.any { it.isPlaying }
            // A group that cannot be built returns null even if rows were created, so this check
            // comes before the emptiness check on the standings.
            val group = GroupDataModelImpl.create(groupStandings.group) ?: return null
            // Having only unbuildable items gives an empty list here, and the card is then not
            // shown at all.
            return if (standings.isNotEmpty()) {
                GroupStandingsViewModelImpl(
                    isLive = isLive,
                    groupCompetitionId = group.competitionId,
                    groupId = group.id,
                    roundId = group.roundId,
                    groupInternationalName = group.internationalName,
                    groupDisplayName = group.displayName,
                    groupShortName = group.displayShortName,
                    standings = ArrayList(standings),
                    config = config
                )
            } else {
                null
            }
        }

        // Orders by rank ascending; rows without a rank go last
        private fun rankingComparator(): Comparator<StandingsTeamRowViewModelImpl> {
            // The difference of the two ranks sets the order: ranks 2 and 5 give 2 - 5 = -3, so
            // the rank-2 row comes first; a row with no rank is compared as Int.MAX_VALUE, and two
            // such rows give 0 and keep their order.
            return Comparator { o1, o2 -> (o1.rank ?: Int.MAX_VALUE) - (o2.rank ?: Int.MAX_VALUE) }
        }
    }

}
