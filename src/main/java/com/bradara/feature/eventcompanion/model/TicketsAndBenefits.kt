/*
 * Holds a user's event tickets with benefits split into user, extra, pending and denied lists,
 * plus an optional QR payload and wallet URL.
 */
package com.bradara.feature.eventcompanion.model

import com.bradara.feature.fanpass.api.models.Benefit

/**
 * Data class combining tickets and benefits
 */
data class TicketsAndBenefits(
    val tickets: List<EventCompanionTicket>,
    val userBenefits: List<Benefit>,
    val extraBenefits: List<Benefit>,
    val pendingBenefits: List<Benefit>,
    val deniedBenefits: List<Benefit>,
    val qrPayload: String?,
    val walletUrl: String?
) {
    companion object {
        @JvmStatic
        fun copyWithTickets(benefits: TicketsAndBenefits, completeTickets: List<EventCompanionTicket>): TicketsAndBenefits =
            TicketsAndBenefits(
                tickets = completeTickets,
                userBenefits = benefits.userBenefits,
                extraBenefits = benefits.extraBenefits,
                pendingBenefits = benefits.pendingBenefits,
                deniedBenefits = benefits.deniedBenefits,
                qrPayload = benefits.qrPayload,
                walletUrl = benefits.walletUrl
            )
    }
}
