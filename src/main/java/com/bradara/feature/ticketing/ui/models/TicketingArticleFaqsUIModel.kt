package com.bradara.feature.ticketing.ui.models

import com.bradara.feature.ticketing.api.model.TicketingAccordionItem

/**
 * The help and FAQ section: title, the questions as accordions, and the link to the full FAQ
 * (label and address, each may be missing).
 */
data class TicketingArticleFaqsUIModel(
    val title: String,
    val items: List<TicketingAccordionItem>,
    val linkLabel: String?,
    val linkUrl: String?
)
