package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.business.domain.overview.LeagueItem

//region Diff Comparators
val GamerCardLeagueComparator: DiffUtil.ItemCallback<LeagueItem> = object : DiffUtil.ItemCallback<LeagueItem>() {
    // Any two CreateOrJoinLeague items match on view type alone, so at most one per view type
    // keeps its identity.
    override fun areItemsTheSame(oldItem: LeagueItem, newItem: LeagueItem): Boolean {
        // Items of different subtypes never match, so a change of subtype is a removal plus an
        // insertion.
        return when {
            oldItem is LeagueItem.CreateOrJoinLeague && newItem is LeagueItem.CreateOrJoinLeague -> {
                oldItem.viewTypeEnum.viewType == newItem.viewTypeEnum.viewType
            }
            oldItem is LeagueItem.League && newItem is LeagueItem.League -> {
                oldItem.gamerCardLeague.leagueId == newItem.gamerCardLeague.leagueId
            }
            oldItem is LeagueItem.RelaunchAndViewLeague && newItem is LeagueItem.RelaunchAndViewLeague -> {
                oldItem.gamerCardLeague.leagueId == newItem.gamerCardLeague.leagueId
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: LeagueItem, newItem: LeagueItem): Boolean = oldItem == newItem
    override fun getChangePayload(oldItem: LeagueItem, newItem: LeagueItem): Any? {
        return if (oldItem is LeagueItem.League && newItem is LeagueItem.League) {
            // The payload carries only the new league data, so the bound holder can update in
            // place.
            bundleOf("gamerCardLeague" to newItem.gamerCardLeague)

        } else if (oldItem is LeagueItem.RelaunchAndViewLeague && newItem is LeagueItem.RelaunchAndViewLeague) {
            bundleOf("gamerCardLeague" to newItem.gamerCardLeague, "isLastSeason" to newItem.isLastSeason)

        } else {
            // The default callback returns null here, which asks for a full rebind.
            super.getChangePayload(oldItem, newItem)
        }
    }
}
//endregion
