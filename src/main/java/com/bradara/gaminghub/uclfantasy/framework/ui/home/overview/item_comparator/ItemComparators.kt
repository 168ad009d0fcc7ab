package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.item_comparator

import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.gaminghub.uclfantasy.business.domain.stats.SeasonStats

/** Overview cards are the same item when they are shown with the same view type. */
val cardItemDiffCallback: DiffUtil.ItemCallback<Card> = object : DiffUtil.ItemCallback<Card>() {
    override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean =
        oldItem.overviewViewType == newItem.overviewViewType

    override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean = oldItem == newItem
}

/** Season statistics cards are the same item when they have the same card name. */
val seasonStatsItemComparator: DiffUtil.ItemCallback<SeasonStats> = object : DiffUtil.ItemCallback<SeasonStats>() {
    override fun areItemsTheSame(oldItem: SeasonStats, newItem: SeasonStats): Boolean =
        oldItem.cardName == newItem.cardName

    override fun areContentsTheSame(oldItem: SeasonStats, newItem: SeasonStats): Boolean = oldItem == newItem
}

/** Rows of a season statistics card are the same item when they are about the same player or team. */
val statsPlayerInfoItemComparator: DiffUtil.ItemCallback<PlayerInfo> = object : DiffUtil.ItemCallback<PlayerInfo>() {
    override fun areItemsTheSame(oldItem: PlayerInfo, newItem: PlayerInfo): Boolean =
        oldItem.pId == newItem.pId && oldItem.tName == newItem.tName

    override fun areContentsTheSame(oldItem: PlayerInfo, newItem: PlayerInfo): Boolean = oldItem == newItem
}
