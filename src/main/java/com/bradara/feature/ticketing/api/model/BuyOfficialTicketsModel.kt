/*
 * Holds the title, description, article link and optional image for an official-tickets promotion.
 */
package com.bradara.feature.ticketing.api.model

data class BuyOfficialTicketsModel(
	val title: String,
	val description: String,
	val articleUrl: String,
	val imageUrl: String?
)
