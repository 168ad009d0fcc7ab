package com.bradara.android.core.service.ticketholder.modules

/**
 * A source of the user's tickets and benefits: the local cache or the ticket holder service.
 */
interface TicketDataSource
