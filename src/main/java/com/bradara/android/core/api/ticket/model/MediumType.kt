package com.bradara.android.core.api.ticket.model

/**
 * How a ticket is handed to the user.
 */
enum class MediumType {
    MOBILE,
    PRINT_AT_HOME,
    PAPER
}
