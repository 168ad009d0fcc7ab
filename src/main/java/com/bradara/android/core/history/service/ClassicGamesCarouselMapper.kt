/*
 * Builds the classic-games video carousel from a category/teasers pair. Unlike
 * BestMemoriesCarouselMapper, it passes a fixed title and the source name given at construction to
 * HistoryMapperHelper.buildVideoCarousel, and a null result passes through.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryVideoCarouselCardViewModel
import com.bradara.android.core.history.ui.helper.HistoryMapperHelper
import com.bradara.features.eidos.api.models.ContentTeaser

internal class ClassicGamesCarouselMapper(private val sourceName: String) : (Pair<String, List<ContentTeaser>>) -> HistoryVideoCarouselCardViewModel? {

    /**
     * A fixed literal rather than a localized resource.
     */
    private val carouselTitle = "Swipe carousel - Classic games"

    override fun invoke(data: Pair<String, List<ContentTeaser>>): HistoryVideoCarouselCardViewModel? {
        val contentCategory = data.first
        val contentTeasers = data.second

        // Build view
        return HistoryMapperHelper.buildVideoCarousel(
                contentCategory,
                carouselTitle,
                contentTeasers,
                sourceName)
    }

}
