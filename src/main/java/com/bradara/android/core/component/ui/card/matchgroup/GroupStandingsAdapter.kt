/*
 * A RecyclerView adapter with one row per entry of the given standings list. Rows are inflated
 * from the item binding and filled by GroupStandingsViewHolder.bind. When a row is recycled,
 * unbind releases its logo load before the holder is reused. Nothing here notifies the adapter of
 * list changes.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.component.ui.card.standings.StandingsTeamRowViewModel
import com.bradara.android.core.component.ui.databinding.MinicardGroupStandingsItemViewBinding

class GroupStandingsAdapter(val standings: List<StandingsTeamRowViewModel>) : RecyclerView.Adapter<GroupStandingsViewHolder>() {
    override fun getItemCount() = standings.size

    override fun onBindViewHolder(
        holder: GroupStandingsViewHolder,
        position: Int
    ) {
        holder.bind(standings[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupStandingsViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return GroupStandingsViewHolder(MinicardGroupStandingsItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onViewRecycled(holder: GroupStandingsViewHolder) {
        super.onViewRecycled(holder)
        // Runs on every recycle, so a reused holder never keeps the previous row's logo work.
        holder.unbind()
    }
}
