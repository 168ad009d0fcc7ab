package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * Wrapper mapping the `data` field of a content response to a [ContentData].
 */
@JsonClass(generateAdapter = true)
data class ContentDataModel(
    val data: ContentData
)
