package com.bradara.feature.map.data.search.dto

import com.bradara.feature.map.domain.models.Search

/**
 * A place found by the search, as the search list shows it: main text (the place) and secondary
 * text (its address).
 */
data class SearchResult(
    val placeId: String,
    val description: String?,
    val category: String,
    val structuredFormatting: StructuredFormatting
) {
    data class StructuredFormatting(
        val mainText: String,
        val secondaryText: String
    )
}

/**
 * Maps the places of a search answer to search results, keeping their order.
 */
fun List<Search>.toSearchResults(): ArrayList<SearchResult> =
    mapTo(ArrayList(size)) { search ->
        SearchResult(
            placeId = search.place_id,
            description = search.description,
            category = search.category,
            structuredFormatting = SearchResult.StructuredFormatting(
                mainText = search.structured_formatting.main_text,
                secondaryText = search.structured_formatting.secondary_text
            )
        )
    }
