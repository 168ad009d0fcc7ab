package com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Last row of a leaderboard list: tapping it asks for the next page of ranks.
 */
class LBLoadMoreViewHolder(itemView: View, private val onLoadMore: () -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener { onLoadMoreClick(this, it) }
    }

    companion object {
        /** The load-more row was tapped: the next page is requested. */
        fun onLoadMoreClick(holder: LBLoadMoreViewHolder, view: View) {
            holder.onLoadMore()
        }
    }
}
