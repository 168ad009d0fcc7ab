package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.constraint

/** The price range of the player list as the constraints feed holds it. */
data class NewPriceFilterE(
    val min: Float,
    val max: Float
)
