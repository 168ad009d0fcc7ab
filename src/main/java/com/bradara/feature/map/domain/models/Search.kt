/*
 * One search result read by a Moshi-generated adapter; property names are the JSON keys, and only
 * description may be null.
 */
package com.bradara.feature.map.domain.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Search(
    val description: String?,
    val place_id: String,
    val category: String,
    val structured_formatting: SearchStructuredFormatting
)
