/*
 * Holds one event read from JSON, keeping type and subtype as raw strings and mapping them to enum
 * constants on demand.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class SpectatorAttributeEvent(
    @Json(name = "type") val typeAsString: String,
    val subTypes: List<String>?,
    val date: Date?,
    val color: String?
) {
    /**
     * Uses the first entry only: ["x","y"] gives "x", and a null or empty list gives null.
     */
    val subTypeAsString: String? = subTypes?.firstOrNull()

    /**
     * Returns null when no constant's jsonName equals the raw string.
     */
    fun getSubType(): SpectatorEventSubType? {
        return SpectatorEventSubType.values().firstOrNull { it.jsonName == subTypeAsString }
    }

    fun getType(): SpectatorEventType? {
        return SpectatorEventType.values().firstOrNull { it.jsonName == typeAsString }
    }
}
