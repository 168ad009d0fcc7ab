/*
 * Models a poll item whose "_json" array holds nested content items and whose "_attributes" object
 * carries its metadata.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollContentItem(
    @Json(name = "_json")
    val data: List<ContentItem>,
    @Json(name = "_attributes")
    val attributes: PollContentItemAttributes
) : ContentItem(type = Type.POLL)
