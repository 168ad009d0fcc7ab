package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * What a video ad request before one content video needs: the content, its section and kind,
 * the ad context and the sponsor, if any.
 */
@JsonClass(generateAdapter = true)
data class VideoAdPreroll(
    val contentId: String,
    val section: String?,
    val kind: String?,
    val vastUrlContext: String?,
    val sponsorName: String?,
)
