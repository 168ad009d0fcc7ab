package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reads JSON key "targetId" into id, which must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class PageLinkListItem(
    @Json(name = "targetId") val id: String,
)
