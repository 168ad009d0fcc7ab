/*
 * Builds a VideoAsset from a ContentTeaser, keyed by the teaser's id and copying its image, date,
 * subtype, section and title.
 */
package com.bradara.android.core.helper

import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.videoplayer.VideoAsset
import kotlin.jvm.JvmStatic

object VideoAssetHelper {

    @JvmStatic
    fun videoAssetFromContentTeaser(teaser:ContentTeaser) = VideoAsset.Builder(teaser.id).apply {
        imageUrl = teaser.imageUrl
        publicationDate = teaser.publicationDate
        subType = teaser.subType
        section = teaser.section
        title = teaser.title
    }.build()


}
