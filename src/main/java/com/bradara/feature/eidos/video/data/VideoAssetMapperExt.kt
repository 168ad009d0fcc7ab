package com.bradara.feature.eidos.video.data

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.features.eidos.api.models.ContentTeaser

/**
 * this@toVideoAsset picks teaser fields over the builder's same-named properties. [videoStreamUrl]
 * is the stream to play, when it is known already.
 */
fun ContentTeaser.toVideoAsset(section: String? = null, videoStreamUrl: String? = null) = VideoAsset.Builder(id).apply {
    url = videoStreamUrl
    imageUrl = this@toVideoAsset.imageUrl
    this.section = section
    publicationDate = this@toVideoAsset.publicationDate
    subtitle = this@toVideoAsset.secondaryTitle
    subType = this@toVideoAsset.subType
    title = this@toVideoAsset.title
}.build()
