package com.bradara.feature.ticketing.api.model

/**
 * Holds an FAQ section with a title, accordion entries and an optional button label and URL.
 */
data class TicketingArticleFaqsModel(
	val title: String,
	val accordions: List<TicketingAccordionItem>,
	val buttonLabel: String?,
	val url: String?
)
