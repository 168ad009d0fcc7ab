package com.bradara.feature.ticketing.api.model

/**
 * Holds the text of a paragraph article item for a competition, where isAnchor defaults to false.
 */
data class TicketingParagraphItem(
	val content: String,
	val competitionId: String, // Competition identifier
	val isAnchor: Boolean = false
) : TicketingArticleItem()
