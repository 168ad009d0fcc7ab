package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

/**
 * Wrapper mapping the `data` field of a content response to a [ContentData].
 *
 * @property data The wrapped content data.
 */
@JsonClass(generateAdapter = true)
data class ContentDataModel(
    val data: ContentData
)
