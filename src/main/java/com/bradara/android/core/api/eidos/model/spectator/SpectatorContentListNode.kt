/*
 * A list node that carries attributes; its type and subtype fields are read from attributes.event
 * once, when the node is constructed.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpectatorContentListNode(
    val attributes: SpectatorDataAttributes
) {
    val type = attributes.event.getType()
    val typeAsString = attributes.event.typeAsString
    val subType = attributes.event.getSubType()
    val subTypeAsString = attributes.event.subTypeAsString
}
