package com.bradara.feature.ticketing.api.model

/**
 * A piece of a ticketing FAQ article: an accordion (a question with its answer) or a paragraph.
 */
sealed class TicketingArticleItem
