package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PlayerUiState

/** Rows of the player lists are the same item when they show the same player. */
internal val playerUiStateComparator = object : DiffUtil.ItemCallback<PlayerUiState>() {
    override fun areItemsTheSame(oldItem: PlayerUiState, newItem: PlayerUiState): Boolean =
        oldItem.player.id == newItem.player.id

    override fun areContentsTheSame(oldItem: PlayerUiState, newItem: PlayerUiState): Boolean =
        oldItem == newItem
}
