package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** A column of the player list: its label, the players column it shows and the key it sorts by. As the config feed and the config cache hold it. */
data class TransferFilterColumnE(
    val transKey: String?,
    val dbColumnName: String?,
    val sortKey: String?
)
