package com.bradara.feature.ticketing.api.model

/**
 * Holds a carousel with an optional title resource id and items that each carry an id, an image, a
 * title and an optional promo URL.
 */
data class TicketingArticlesModel(
	val carrouselTitleResId: Int?,
	val items: List<Item>
) {
	data class Item(
		val articleId: String,
		val imageTitle: String,
		val imageUrl: String,
		val promoUrl: String?
	)
}
