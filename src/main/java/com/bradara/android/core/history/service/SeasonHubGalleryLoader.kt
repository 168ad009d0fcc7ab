/*
 * Turns a season gallery teaser into a Single of the season hub header, handing the suspending
 * LoadSeasonHubHeaderInfoSingle to createSingle.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.rest.model.photo.PhotoGallery
import com.bradara.feature.core.utils.createSingle
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser
import io.reactivex.Single

/**
 * As a Function1 from teaser to Single, it can be passed wherever such a mapping function is
 * expected.
 */
internal class SeasonHubGalleryLoader(
    private val service: HistoryService
    ) : Function1<PhotoGalleryTeaser, Single<PhotoGallery>> {

    /**
     * Each teaser gets its own LoadSeasonHubHeaderInfoSingle built with the shared service.
     */
    override fun invoke(teaser: PhotoGalleryTeaser): Single<PhotoGallery> = createSingle(LoadSeasonHubHeaderInfoSingle(service, teaser))
}
