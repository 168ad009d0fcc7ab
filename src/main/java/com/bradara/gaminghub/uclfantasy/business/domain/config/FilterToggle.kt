package com.bradara.gaminghub.uclfantasy.business.domain.config

import java.io.Serializable

/** One value of the player list's filter toggler, with its label's translation key. */
data class FilterToggle(
    val id: Int?,
    val transKey: String?
) : Serializable
