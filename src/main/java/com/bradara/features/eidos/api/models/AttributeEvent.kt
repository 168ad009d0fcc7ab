package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The event of a node's attributes: its type and its "name:value" entries.
 */
@JsonClass(generateAdapter = true)
data class AttributeEvent(
    @Json(name = "type") val typeAsString: String?,
    val values: List<String>?
) {
    /**
     * Null for an unknown or absent type.
     */
    val type: EventType? get() = EventType.values().firstOrNull { it.jsonName == typeAsString }

    /**
     * jsonName is the wire form, e.g. SPECTATOR_TAG is "spectatorTag".
     */
    enum class EventType(val jsonName: String) {
        SPECTATOR_TAG("spectatorTag"),
    }
}
