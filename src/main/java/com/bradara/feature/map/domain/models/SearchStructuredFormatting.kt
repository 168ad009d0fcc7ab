package com.bradara.feature.map.domain.models

/**
 * Main and secondary text of a result; neither may be null.
 */
data class SearchStructuredFormatting(
    val main_text: String,
    val secondary_text: String
)
