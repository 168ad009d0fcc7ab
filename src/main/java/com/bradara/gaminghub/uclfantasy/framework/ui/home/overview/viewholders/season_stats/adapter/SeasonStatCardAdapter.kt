/*
 * Shows a list of SeasonStats as a row of cards, one card per entry, and lets ListAdapter work out
 * changes between lists with seasonStatsItemComparator. Each card holder it creates gets the same
 * store, matchDay and view pool, and the click listener is handed to each holder when it is bound.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.season_stats.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemStatsCarouselParentLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewClickListener
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.item_comparator.seasonStatsItemComparator
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders.season_stats.viewholder.SeasonStatsCardViewHolder

class SeasonStatCardAdapter(
    private val store: Store,
    private val matchDay: Int,
    private val viewPool: RecyclerView.RecycledViewPool
) : ListAdapter<SeasonStats, SeasonStatsCardViewHolder>(seasonStatsItemComparator) {

    /**
     * This is read on each bind, not when a holder is created, so a listener set after cards exist
     * reaches them on their next bind.
     */
    var listener: OverviewClickListener? = null

    override fun onBindViewHolder(holder: SeasonStatsCardViewHolder, position: Int) {
        // A null listener leaves the recycled holder with whatever listener it had before.
        listener?.let { holder.listener = it }
        val item = getItem(position)
        holder.load(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonStatsCardViewHolder {
        // All holders get the one viewPool given to this adapter, so their nested row lists can
        // share row views.
        return SeasonStatsCardViewHolder(
            UclfantasyItemStatsCarouselParentLayoutBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), store, matchDay, viewPool
        )
    }
}
