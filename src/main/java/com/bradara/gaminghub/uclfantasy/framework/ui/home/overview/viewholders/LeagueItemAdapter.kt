/*
 * Shows league items in a RecyclerView, choosing one of three holders from each item's view type.
 * Each new item is sized either to full width or to half the list's inner width. The adapter keeps
 * a reference to its RecyclerView between attach and detach for that sizing. It passes the
 * listener to each holder it creates, so the listener should be set before any holders are
 * created.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bradara.gaminghub.uclfantasy.business.domain.overview.LeagueItem
import com.bradara.gaminghub.uclfantasy.business.domain.overview.LeagueItemEnum
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.gaminghub.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewClickListener

class LeagueItemAdapter : ListAdapter<LeagueItem, BaseViewHolder<LeagueItem>>(GamerCardLeagueComparator) {

    var listener: OverviewClickListener? = null

    /**
     * Non-null only while the adapter is attached; handleItemWidth does nothing when it is null.
     */
    private var rv: RecyclerView? = null

    private fun handleItemWidth(binding: ViewBinding) {
        rv?.let {
            val rvWidth = it.measuredWidth
            val recyclerPadding = ((rv?.paddingStart ?: 0) + (rv?.paddingEnd ?: 0))
            // Inner width, e.g. a measured width of 1000 minus paddings of 24 + 24 gives 952.
            val recyclerWidth = rvWidth.minus(recyclerPadding)

            // Width is fixed when the holder is created: a single item fills the parent, otherwise
            // each item gets half, e.g. 952 / 2 = 476.
            if (currentList.size == 1) {
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                val value = recyclerWidth.div(2)
                binding.root.setViewWidth(value)
            }
        }
    }

    /**
     * The view type comes from the item's enum and is matched against the branches in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewTypeEnum.viewType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        rv = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        rv = null
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LeagueItem>, position: Int) {
        val item = getItem(position)
        holder.load(item)
    }

    /**
     * Each branch builds a concrete holder, and the cast widens it to the adapter's type; an
     * unknown view type throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LeagueItem> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LeagueItemEnum.LeagueItem.viewType -> {
                val binding = LeagueItemViewHolder.createBinding(layoutInflater, parent)
                handleItemWidth(binding)
                LeagueItemViewHolder(binding, listener)
            }

            LeagueItemEnum.RelaunchAndView.viewType -> {
                val binding = RejoinLeagueItemViewHolder.createBinding(layoutInflater, parent)
                handleItemWidth(binding)
                RejoinLeagueItemViewHolder(binding, listener)
            }

            LeagueItemEnum.CreateOrJoinLeague.viewType -> {
                val binding = CreateOrJoinLeagueItemViewHolder.createBinding(layoutInflater, parent)
                handleItemWidth(binding)
                CreateOrJoinLeagueItemViewHolder(binding, listener)
            }

            else -> throw IllegalArgumentException()
        } as BaseViewHolder<LeagueItem>
    }
}
