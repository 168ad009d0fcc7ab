/*
 * Feeds a fixed list of video assets to a RecyclerView. Each row is a new
 * ContinuousPlayerItemView, bound to the asset at its position with the shared theme. The row
 * count is the list's size at each call.
 */
package com.bradara.android.videoplayer.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ClickDispatcher
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.core.panenka.compose.Theme

/**
 * The videos of a continuous player's playlist, one [ContinuousPlayerItemView] each. A tap on an
 * item goes to [callback], when one is set.
 */
class ContinuousPlayerAdapter(
    private val videoAssets: List<VideoAsset>,
    private val theme: Theme,
) : RecyclerView.Adapter<ContinuousPlayerAdapter.ViewHolder>() {

    var callback: Callback? = null

    interface Callback {
        fun onItemClicked(view: View)
    }

    class ViewHolder(val view: ContinuousPlayerItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(ContinuousPlayerItemView(parent.context))
        /**
         * The click listener is attached once, when the holder is created, not on each bind, so
         * recycled holders keep it.
         */
        holder.itemView.setOnClickListener(ClickDispatcher(18, this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes videoAssets directly. It stays in range as long as the list size
        // matches getItemCount.
        holder.view.bind(videoAssets[position], theme)
    }

    override fun getItemCount(): Int = videoAssets.size
}
