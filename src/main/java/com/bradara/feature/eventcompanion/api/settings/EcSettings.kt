package com.bradara.feature.eventcompanion.api.settings

import com.bradara.feature.core.network.misc.Environment
import kotlinx.serialization.Serializable

/**
 * The user's event companion settings for one competition: the active host city, the backend
 * environment they were made for and the tags of the game schedule (the competition's rounds).
 */
@Serializable
data class EcSettings(
    val competitionId: String,
    val activeCityId: String,
    val environment: Environment,
    val gameScheduleTags: List<String>,
)
