/*
 * Holds one player ranking screen state: full and filtered player lists of unspecified type,
 * optional sponsor name and bar data, competition id, subscreens, filter state, selected tab index
 * and core configuration.
 */
package com.bradara.feature.playerranking

import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.playerranking.models.PlayerRankingFilterScreenState

data class PlayerRankingScreenState(
    val allPlayers: List<*>,
    val filteredPlayers: List<*>,
    val sponsorName:String?,
    val sponsorBarComponentData: SponsorBarComponentData?,
    val competitionId: String,
    val subscreens: List<PlayerRankingSubscreen>,
    val filters: PlayerRankingFilterScreenState,
    val selectedTab: Int,
    val uefaCoreConfiguration: IUefaCoreConfiguration
)
