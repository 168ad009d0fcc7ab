package com.bradara.feature.ticketing.api.model

/**
 * Holds an accordion entry whose content is a list of article items, and it is itself an article
 * item, so accordions can nest.
 */
data class TicketingAccordionItem(
	val title: String,
	val content: List<TicketingArticleItem>,
	val competitionId: String // Competition identifier
) : TicketingArticleItem()
