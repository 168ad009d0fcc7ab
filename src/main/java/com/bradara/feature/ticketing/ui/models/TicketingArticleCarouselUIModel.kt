package com.bradara.feature.ticketing.ui.models

import androidx.annotation.StringRes

/**
 * A carousel of ticketing articles ("how can I get tickets", "good to know"): its title and cards.
 */
data class TicketingArticleCarouselUIModel(
    @StringRes val title: Int?,
    val items: List<Item>
) {
    /**
     * A card: opens its link when it has one, else the article with its id.
     */
    data class Item(
        val id: String?,
        val title: String,
        val imageUrl: String,
        val link: String?
    )
}
