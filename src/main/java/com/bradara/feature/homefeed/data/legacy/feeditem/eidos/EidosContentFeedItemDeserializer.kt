/*
 * Pulls the "type" text from a feed item's JSON object, as a string or null.
 */
package com.bradara.feature.homefeed.data.legacy.feeditem.eidos

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object EidosContentFeedItemDeserializer {
    val SUPPORTED_TYPES = listOf("EIDOS_CONTENT")

    /**
     * Gives "EIDOS_CONTENT" for {"type":"EIDOS_CONTENT"} and null for {"type":5}; jsonPrimitive
     * throws if "type" holds an object or array.
     */
    fun getContentType(jsonObject: JsonObject): String? = if (jsonObject.containsKey("type") && jsonObject["type"]?.jsonPrimitive?.isString == true) {
        jsonObject["type"]?.jsonPrimitive?.content
    } else {
        null
    }
}
