/*
 * Builds a video carousel card from a list of videos under the title fixed at construction,
 * passing null for the helper's other two arguments; the result may be null.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.history.ui.helper.HistoryMapperHelper

internal class VideoCarouselMapper(private val title: String) : (Any) -> Any? {

    override fun invoke(data: Any): Any? {

        val videos = data as List<*>

        return HistoryMapperHelper.buildVideoCarousel(title, null, videos, null)
    }
}
