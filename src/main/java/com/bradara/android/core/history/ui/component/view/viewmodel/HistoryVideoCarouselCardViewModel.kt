/*
 * Describes a history video carousel card with a title, a subtitle and its small video cards.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel

import android.content.Context

import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryVideoCarouselScrollListener
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardViewModel

interface HistoryVideoCarouselCardViewModel {
    val subtitle: String

    val title: String

    val videos: List<SmallVideoCardViewModel>

    /**
     * Implementations may return null, in which case no scroll listener is attached and no swipe
     * tracking takes place for the carousel.
     */
    fun getOnScrollListener(context: Context): HistoryVideoCarouselScrollListener?
}
