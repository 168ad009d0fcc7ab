/*
 * Holds the attributes of a spectator data item, where event is required and sponsor, language,
 * footballEntities and location may each be null.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.FootballEntity

@JsonClass(generateAdapter = true)
data class SpectatorDataAttributes(
    val event: SpectatorAttributeEvent,
    val sponsor: String?,
    val language: String?,
    val footballEntities: List<FootballEntity>?,
    val location: SpectatorAttributeLocation?
)
