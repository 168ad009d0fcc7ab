package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** One value of the player list's filter toggler, with its label's translation key. As the config feed and the config cache hold it. */
data class FilterToggleE(
    val id: Int?,
    val transKey: String?
)
