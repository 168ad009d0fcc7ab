package com.bradara.feature.ticketing.api.repository

/**
 * Fixed values of the ticketing page: [baseUrl] is the web address that the page paths of the
 * ticketing videos are appended to.
 */
data class TicketingConstants(
    val baseUrl: String,
)
