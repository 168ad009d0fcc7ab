package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list of related videos as the editorial search returns it: the entries under "result", each
 * entry's video under "nodeData".
 */
@JsonClass(generateAdapter = true)
data class RelatedVideos(
    @Json(name = "result") val items: List<RelatedVideoItem>
)

@JsonClass(generateAdapter = true)
data class RelatedVideoItem(
    @Json(name = "nodeData") val video: VideoDetailData
)
