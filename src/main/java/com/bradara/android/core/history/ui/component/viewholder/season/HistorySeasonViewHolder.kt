/*
 * Builds a row holding a horizontal season carousel. The init block gives the RecyclerView a
 * horizontal layout, this holder's own HistorySeasonAdapter, and a scroll listener that reports
 * swipes for tracking. Taps on "all seasons" go through onAllSeasonsClick to the ClickListener
 * passed in.
 */
package com.bradara.android.core.history.ui.component.viewholder.season

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.history.databinding.HistorySeasonRowBinding
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import java.lang.ref.WeakReference
import java.util.HashMap

class HistorySeasonViewHolder(
    val binding: HistorySeasonRowBinding,
    listener: ClickListener?
) : BaseViewHolder(binding.root) {

    val adapter = HistorySeasonAdapter()

    /**
     * Held weakly, so this holder does not keep the listener alive; once the listener is
     * collected, clicks are silently dropped.
     */
    val listenerRef = WeakReference(listener)

    init {
        val context = itemView.context

        val layoutManager  = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.historySeasonPickerRecyclerView.layoutManager = layoutManager
        binding.historySeasonPickerRecyclerView.adapter = adapter
        // Extra metadata handed to the swipe tracking definition built below.
        val trackingData = HashMap<String, String>()
        trackingData.put("history_interaction", "Swipe carousel - Season picker")
        val definition = SwipeTrackingDefinition(
            "history_carousel",
            "Swipe carousel - Season picker",
            "history",
            "history",
            extraMetadata = trackingData
        )
        binding.historySeasonPickerRecyclerView.addOnScrollListener(GlobalTrackerHelper.Swipe.getRecyclerOnScrollListener(definition))
    }

    /** Tells the listener, while it is still around, that "all seasons" was tapped. */
    fun onAllSeasonsClick() {
        listenerRef.get()?.onAllSeasonsClick()
    }

    interface ClickListener {
        fun onAllSeasonsClick()
    }

    companion object
}
