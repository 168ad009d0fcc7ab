/*
 * Sets up a row that shows a horizontally scrolling carousel of video cards and reports swipes on
 * it. The constructor gives the binding's recycler view a horizontal layout manager and the card
 * adapter. It then attaches a scroll listener from the swipe tracker, built from fixed view,
 * section and interaction values.
 */
package com.bradara.android.core.history.ui.component.viewholder.classicgame

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.history.databinding.HistoryVideoCarouselCardBinding
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

class HistoryVideoCarouselCardViewHolder(
    binding: HistoryVideoCarouselCardBinding,
    val clickListener: ClickListener?
) : BaseViewHolder(binding.root) {
    interface ClickListener {
        fun onClick()
    }

    val binding: HistoryVideoCarouselCardBinding = binding
    /**
     * Created once per holder and attached to the recycler view in init, so callers reach the
     * cards through its items list.
     */
    val itemAdapter: HistoryVideoCarouselCardItemAdapter = HistoryVideoCarouselCardItemAdapter()

    init {
        val recyclerView = binding.recyclerView
        val layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = itemAdapter

        val viewId = "history_carousel"
        val viewName = "Swipe carousel - Best of the season"
        val sectionId = "history"
        val sectionName = "history"
        val map: HashMap<String, String> = HashMap()
        map["history_interaction"] = "Swipe carousel - Best of the season"
        // The tracked view name and the history_interaction entry carry the same text.
        val swipe = SwipeTrackingDefinition(viewId, viewName, sectionId, sectionName, extraMetadata = map)
        recyclerView.addOnScrollListener(GlobalTrackerHelper.Swipe.getRecyclerOnScrollListener(swipe))
    }
}
