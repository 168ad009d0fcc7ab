/*
 * Binds one "other stat" row of the match detail screen: a stat name and icon above two nested
 * player lists, one for the away team and one for the home team. Construction binds the row layout
 * and attaches two lazily built list adapters. Each adapter shows a player's name with the count
 * in brackets when it is above one, and passes taps on a player with an id to the listener. load
 * casts the model to OtherStat and submits each side's players to its adapter.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.viewholders

import android.view.View

import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.Player
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMatchStatsLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMatchStatsPlayerNameEndBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemMatchStatsPlayerNameStartBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.loadImage
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MatchStatsUiModel
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.StatsAdapterListener
import com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.getDetailPlayerModelComparator
import com.bradara.gaminghub.uclfantasy.framework.utilities.setOnSingleClickListener

class OtherMatchStatsViewHolder(
    root: View,
    listener: StatsAdapterListener,
) : BaseViewHolder<MatchStatsUiModel>(root) {

    private val binding: UclfantasyItemMatchStatsLayoutBinding? =
        UclfantasyItemMatchStatsLayoutBinding.bind(root)

    private val hTeamPlayerAdapter: SimpleListAdapter<UclfantasyItemMatchStatsPlayerNameEndBinding, Player> by lazy {
        SimpleListAdapter(
            UclfantasyItemMatchStatsPlayerNameEndBinding::inflate,
            getDetailPlayerModelComparator(),
            { _, binding, item ->
                binding.tvPlayer.text =
                    "${item.playerName} %s".format(if ((item.count ?: 0) > 1) "(${item.count})" else "")

                binding.tvPlayer.setOnSingleClickListener {
                    // Taps on a player with a null playerId do nothing.
                    item.playerId?.let {
                        listener.onPlayerClick(it)
                    }
                }
            },
        )
    }

    private val aTeamPlayerAdapter: SimpleListAdapter<UclfantasyItemMatchStatsPlayerNameStartBinding, Player> by lazy {
        SimpleListAdapter(
            UclfantasyItemMatchStatsPlayerNameStartBinding::inflate,
            getDetailPlayerModelComparator(),
            { _, binding, item ->
                binding.tvPlayer.text =
                    "${item.playerName}%s".format(if ((item.count ?: 0) > 1) "(${item.count})" else "")

                binding.tvPlayer.setOnSingleClickListener {
                    item.playerId?.let {
                        listener.onPlayerClick(it)
                    }
                }
            },
        )
    }

    init {
        // Reading the adapters here builds both lazy instances, so each list has its adapter
        // before the first load call.
        binding?.rvAteamPlayer?.adapter = aTeamPlayerAdapter
        binding?.rvHteamPlayer?.adapter = hTeamPlayerAdapter
    }

    override fun load(data: MatchStatsUiModel) {
        // Any other MatchStatsUiModel subtype throws ClassCastException here, so this holder must
        // only receive OtherStat items.
        val stat = data as MatchStatsUiModel.OtherStat
        binding?.tvStatsName?.text = stat.statsName
        binding?.ivStatsIcon?.loadImage(stat.iconId ?: 0)
        // submitList compares the new items with the current ones using the comparator from
        // getDetailPlayerModelComparator.
        aTeamPlayerAdapter.submitList(stat.awayPlayers)
        hTeamPlayerAdapter.submitList(stat.homePlayers)
    }
}
