package com.bradara.feature.ticketing.ui.models

/**
 * The "buy official tickets" card: its texts, image and the address of the official ticket shop.
 */
data class BuyOfficialTicketsUIModel(
    val title: String,
    val description: String,
    val url: String,
    val imageUrl: String?
)
