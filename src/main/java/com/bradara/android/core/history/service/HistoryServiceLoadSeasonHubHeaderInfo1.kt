package com.bradara.android.core.history.service

import com.bradara.feature.core.utils.createSingle
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser

internal class HistoryServiceLoadSeasonHubHeaderInfo1(
    private val service: HistoryService
    ) : Function1<PhotoGalleryTeaser, Any> {

    /**
     * Each teaser gets its own LoadSeasonHubHeaderInfoSingle built with the shared service.
     */
    override fun invoke(teaser: PhotoGalleryTeaser): Any = createSingle(LoadSeasonHubHeaderInfoSingle(service, teaser))
}
