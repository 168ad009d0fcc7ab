package com.bradara.feature.map.domain.models

/**
 * Only description may be null; every other field is required.
 */
data class Search(
    val description: String?,
    val place_id: String,
    val category: String,
    val structured_formatting: SearchStructuredFormatting
)
