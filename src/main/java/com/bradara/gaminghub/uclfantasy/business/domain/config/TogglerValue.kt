package com.bradara.gaminghub.uclfantasy.business.domain.config

import java.io.Serializable

/** One value of a pitch toggler (what the player boxes show), with its label's translation key. */
data class TogglerValue(
    val id: Int?,
    val transKey: String?
) : Serializable
