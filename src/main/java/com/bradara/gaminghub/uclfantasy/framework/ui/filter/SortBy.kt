package com.bradara.gaminghub.uclfantasy.framework.ui.filter

import java.io.Serializable

/** A sort of the player list: [id] is the players column it sorts by, highest first. */
data class SortBy(
    val id: String
) : Serializable
