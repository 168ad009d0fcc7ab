package com.bradara.gaminghub.uclfantasy.business.domain.config

import java.io.Serializable

/** A column of the player list: its label, the players column it shows and the key it sorts by. */
data class TransferFilterColumn(
    val transKey: String?,
    val dbColumnName: String?,
    val sortKey: String?
) : Serializable
