/*
 * Holds a video carousel card's texts and videos, and supplies a swipe-tracking scroll listener
 * only when the card has an interaction id.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import android.content.Context

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModel

class HistoryVideoCarouselCardViewModelImpl(
    override val title: String,
    val interactionId: String?,
    override val subtitle: String,
    override val videos: List<SmallVideoCardViewModel>
) : HistoryVideoCarouselCardViewModel {
    companion object {
    }

    /**
     * A new listener is created on each call, bound to this card so that it reads interactionId at
     * tracking time; the context argument does not affect the result.
     */
    override fun getOnScrollListener(context: Context): HistoryVideoCarouselScrollListener? {
        return if (interactionId == null) {
            null
        } else HistoryVideoCarouselScrollListener(this)
    }
}
