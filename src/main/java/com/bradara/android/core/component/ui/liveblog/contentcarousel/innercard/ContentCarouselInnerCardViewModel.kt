package com.bradara.android.core.component.ui.liveblog.contentcarousel.innercard

import com.bradara.android.core.component.tracking.CardTrackingModelDefinition

/**
 * One card of a live blog's content carousel, as the impression tracking sees it.
 */
interface ContentCarouselInnerCardViewModel {
    /** The tracking model of the card at [position] of the carousel, or null when untracked. */
    fun getTrackingModel(position: Int): CardTrackingModelDefinition?
}
