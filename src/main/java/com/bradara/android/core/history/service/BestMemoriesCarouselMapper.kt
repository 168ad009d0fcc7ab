/*
 * Turns a pair of content category and teasers into a video carousel view model through
 * HistoryMapperHelper.buildVideoCarousel.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.history.ui.helper.HistoryMapperHelper
import com.bradara.features.eidos.api.models.ContentTeaser

internal object BestMemoriesCarouselMapper : (Pair<String, List<ContentTeaser>>) -> HistoryVideoCarouselCardViewModel? {

    /**
     * No title and no source name are passed, and a null result from the helper is returned as is.
     */
    override fun invoke(data: Pair<String, List<ContentTeaser>>): HistoryVideoCarouselCardViewModel? {
        val contentCategory = data.first
        val contentTeasers = data.second

        // Build view
        return HistoryMapperHelper.buildVideoCarousel(contentCategory, null, contentTeasers, null)
    }

}
