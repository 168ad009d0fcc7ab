package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.config

/** A feature card's tracking name, id and category. As the feature card config feed holds it. */
data class CardConstantEntity(
    val category: String?,
    val id: String?,
    val name: String?
)
