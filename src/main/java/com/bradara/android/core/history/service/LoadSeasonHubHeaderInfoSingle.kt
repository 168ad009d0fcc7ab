package com.bradara.android.core.history.service

import com.bradara.android.core.rest.model.photo.PhotoGallery
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the season's header gallery named by the teaser and turns it into the header the season
 * hub shows. A gallery that can't be loaded fails the single.
 */
internal class LoadSeasonHubHeaderInfoSingle(
    private val service: HistoryService,
    private val teaser: PhotoGalleryTeaser
) : suspend (CoroutineScope) -> PhotoGallery {

    override suspend fun invoke(scope: CoroutineScope): PhotoGallery =
        service.eidosRepository.loadGalleryById(teaser.id)?.toSeasonHeaderViewModel()
            ?: throw NullPointerException("season hub header gallery is null")
}
