package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview

import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail

/** Rows of players are the same item when they show the same player. */
val playerDetailComparator: DiffUtil.ItemCallback<PlayerDetail> = object : DiffUtil.ItemCallback<PlayerDetail>() {
    override fun areItemsTheSame(oldItem: PlayerDetail, newItem: PlayerDetail): Boolean =
        oldItem.playerid == newItem.playerid

    override fun areContentsTheSame(oldItem: PlayerDetail, newItem: PlayerDetail): Boolean = oldItem == newItem
}
