package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.business.domain.matchdetails.Player

/** The players of a stat row are the same when their ids match, unchanged when all fields match. */
fun getDetailPlayerModelComparator(): DiffUtil.ItemCallback<Player> =
    object : DiffUtil.ItemCallback<Player>() {
        override fun areItemsTheSame(oldItem: Player, newItem: Player): Boolean =
            oldItem.playerId == newItem.playerId

        override fun areContentsTheSame(oldItem: Player, newItem: Player): Boolean =
            oldItem == newItem
    }
