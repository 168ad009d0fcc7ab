/*
 * Sends a swipe tracking event for a history video carousel whenever its RecyclerView settles
 * after scrolling. It reads the interaction id from the card it was created for and passes it both
 * as the event id and as an extra parameter.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import androidx.recyclerview.widget.RecyclerView

import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

class HistoryVideoCarouselScrollListener(private val carouselCard: HistoryVideoCarouselCardViewModelImpl) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Tracking only on the idle state sends one event per settled scroll rather than one for
        // every dragging or settling state change.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // If the card has no interaction id, the event is skipped.
            val stickyId = carouselCard.interactionId ?: return
            GlobalTrackerHelper.Swipe.trackSwipe(
                SwipeTrackingDefinition(
                    "history_carousel", stickyId, "history",
                    "history", mapOf("history_interaction" to stickyId)
                )
            )
        }
    }
}
