package com.bradara.feature.map.data.search.dto

import com.bradara.feature.map.domain.models.Search
import com.squareup.moshi.JsonClass

/**
 * The answer of the place search: the places found, in the service's order.
 */
@JsonClass(generateAdapter = true)
data class SearchResponse(
    val results: List<Search>
)
