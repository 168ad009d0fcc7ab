package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** One value of a pitch toggler (what the player boxes show), with its label's translation key. As the config feed and the config cache hold it. */
data class TogglerValueEntity(
    val id: Int?,
    val transKey: String?
)
