/*
 * Nested inside Search; Moshi reads both texts, and either one missing makes parsing fail.
 */
package com.bradara.feature.map.domain.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchStructuredFormatting(
    val main_text: String,
    val secondary_text: String
)
