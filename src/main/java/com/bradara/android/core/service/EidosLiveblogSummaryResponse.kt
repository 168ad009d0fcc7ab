package com.bradara.android.core.service

import com.bradara.android.core.component.eidosliveblog.contentcarousel.LiveblogContentCarouselViewModelImpl
import com.bradara.android.core.component.eidosliveblog.summary.LiveblogSummaryViewModelImpl
import com.bradara.android.core.rest.liveblog.model.liveblog.LiveBlogInfo

/**
 * What a live blog's summary load gives: the refreshed blog info, and the content carousel and
 * the summary shown at the top of the blog (each null when there is none).
 */
class EidosLiveblogSummaryResponse(
    val liveBlogInfo: LiveBlogInfo,
    val carousel: LiveblogContentCarouselViewModelImpl?,
    val summary: LiveblogSummaryViewModelImpl?
) {
    /** Shown in the summary's place when the blog has no summary: the content carousel. */
    val fallbackSummary: LiveblogContentCarouselViewModelImpl?
        get() = carousel

    /** The top-of-blog content: the carousel when there is one, else the summary. */
    val carouselOrSummary: Any?
        get() = carousel ?: summary
}
