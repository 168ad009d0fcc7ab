package com.bradara.features.eidos.api.models.liveblog

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The live blog item attributes to enable like and dislike
 */
@JsonClass(generateAdapter = true)
data class LikeDislikeNode(
    val reactionsStartDate: Date,
    val reactionsEndDate: Date
)
