package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.config

/** Which overview cards show, in order: scenario code to card-list key, and key to card names. As the config feed and the config cache hold it. */
data class HomeCardsEntity(
    val scenarioCode: Map<String, String>?,
    val cardList: Map<String, List<String>>?
)
