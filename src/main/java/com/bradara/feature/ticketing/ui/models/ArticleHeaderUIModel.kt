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
) {
    /** The title is empty when there is no headline, the summary likewise. */
    val showTitle: Boolean get() = title.isNotEmpty()
    val showDescription: Boolean get() = summary.isNotEmpty()

    /** A button shows when it has a label; a link without text has none. */
    val showPrimaryButton: Boolean get() = !primaryButton?.label.isNullOrEmpty()
    val showSecondaryButton: Boolean get() = !secondaryButton?.label.isNullOrEmpty()
}
