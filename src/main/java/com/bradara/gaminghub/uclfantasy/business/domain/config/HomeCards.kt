package com.bradara.gaminghub.uclfantasy.business.domain.config

import java.io.Serializable

/** Which overview cards show, in order: scenario code to card-list key, and key to card names. */
data class HomeCards(
    val scenarioCode: Map<String, String>?,
    val cardList: Map<String, List<String>>?
) : Serializable
