/*
 * State of a filter screen: the teams grouped as mine, active and knocked out, the positions
 * offered, and the positions and teams the user has chosen. The two selected lists are
 * MutableList, so they can change in place. A copy() of this data class shares those same list
 * objects, so a change made through one instance shows in the other.
 */
package com.bradara.feature.playerranking.models

import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.uel.R

data class PlayerRankingFilterScreenState(
    val myTeams: List<TeamData>,
    val activeTeams: List<TeamData>,
    val knockedOutTeams: List<TeamData>,
    val selectedPositions: MutableList<PositionData>,
    val selectedTeams: MutableList<TeamData>,
    val positions: List<PositionData>
) {
    /**
     * Starts with nothing selected and offers four positions in a fixed order: goalkeeper,
     * defender, midfielder, forward. Each has a full-name and a short-name string resource. The
     * final unnamed list fills positions, which is the last parameter, so the other arguments must
     * stay in their declared order.
     */
    constructor(
        myTeams: List<TeamData>,
        activeTeams: List<TeamData>,
        knockedOutTeams: List<TeamData>
    ) : this(
        myTeams = myTeams,
        activeTeams = activeTeams,
        knockedOutTeams = knockedOutTeams,
        selectedPositions = mutableListOf(),
        selectedTeams = mutableListOf(),
        listOf(
            PositionData(
                R.string.player_ranking_filters_gk_name,
                R.string.player_ranking_filters_gk_short_name,
                PositionData.Position.GOALKEEPER
            ),
            PositionData(
                R.string.player_ranking_filters_df_name,
                R.string.player_ranking_filters_df_short_name,
                PositionData.Position.DEFENDER
            ),
            PositionData(
                R.string.player_ranking_filters_md_name,
                R.string.player_ranking_filters_md_short_name,
                PositionData.Position.MIDFIELDER
            ),
            PositionData(
                R.string.player_ranking_filters_fw_name,
                R.string.player_ranking_filters_fw_short_name,
                PositionData.Position.FORWARD
            )
        )
    )
}
