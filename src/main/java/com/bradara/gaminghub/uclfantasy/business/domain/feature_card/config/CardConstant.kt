package com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config

/** A feature card's tracking name, id and category. */
data class CardConstant(
    val category: String?,
    val id: String?,
    val name: String?
)
