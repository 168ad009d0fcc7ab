/*
 * Wraps a possibly null featured-videos view model in a ResponseWrapper, so an absent block still
 * travels as a wrapper.
 */
package com.bradara.android.core.history.service

import com.bradara.android.core.rest.service.ResponseWrapper
import com.bradara.android.core.ui.component.featuredvideos.FeaturedVideosViewModel

internal object FeaturedVideosResponseWrapper : (FeaturedVideosViewModel?) -> ResponseWrapper<FeaturedVideosViewModel?> {

    override fun invoke(featuredVideos: FeaturedVideosViewModel?): ResponseWrapper<FeaturedVideosViewModel?> {
        return ResponseWrapper(featuredVideos)
    }

}
