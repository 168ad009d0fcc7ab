package com.bradara.android.core.rest.model.feeditem

/**
 * Teaser class for ticketing promotion items.
 */
class TicketionPromotionTeaser : BaseTeaser()
