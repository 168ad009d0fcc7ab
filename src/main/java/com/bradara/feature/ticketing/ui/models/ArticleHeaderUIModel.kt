package com.bradara.feature.ticketing.ui.models

import com.bradara.feature.ticketing.api.model.ButtonData

/**
 * The header of the ticketing page: image, title and summary, and up to two link buttons.
 */
data class ArticleHeaderUIModel(
    val imageUrl: String?,
    val title: String,
    val summary: String,
    val primaryButton: ButtonData?,
    val secondaryButton: ButtonData?
)
