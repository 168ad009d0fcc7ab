/*
 * Server reply listing the user's tickets and benefits: owned, purchased, userBenefits and
 * qrPayload are required, while the other benefit lists and the wallet links are optional.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.fanpass.api.models.Benefit

@JsonClass(generateAdapter = true)
data class UserTickets(
    val owned: List<RealTicket>,
    val purchased: List<RealTicket>,
    val userBenefits: List<Benefit>,
    val extraBenefits: List<Benefit>?,
    val pendingBenefits: List<Benefit>?,
    val deniedBenefits: List<Benefit>?,
    val qrPayload: String,
    val walletUrls: WalletUrls?,
) {
    /**
     * Set once at construction and null when walletUrls is null; it sits outside the constructor,
     * so equals and toString ignore it.
     */
    val walletUrl: String? = walletUrls?.androidUri
}
