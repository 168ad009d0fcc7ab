package com.bradara.android.core.component.eidosliveblog.contentcarousel

/**
 * The content carousel at the top of a live blog: its title and its cards, in order.
 */
data class LiveblogContentCarouselViewModelImpl(
    val title: String,
    val items: List<ContentCarouselInnerCardViewModelImpl>
)
