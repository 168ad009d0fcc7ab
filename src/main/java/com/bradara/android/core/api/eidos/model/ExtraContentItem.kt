/*
 * Models an extra content entry whose JSON holds nested content items under "_json" and optional
 * attributes under "_attributes".
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExtraContentItem(
    @Json(name = "_json")
    val data: List<ContentItem>?,
    @Json(name = "_attributes")
    val attributes: ExtraContentItemAttributes?
) : ContentItem(ContentItem.Type.EXTRA)
