package com.bradara.feature.core.utils.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Utility class to handle JSON serialization
 */
internal object JsonSerializer {

    /**
     * Json object to serialize data
     */
    val json = Json { ignoreUnknownKeys = true }

    /**
     * Returns the JSON data deserialized using the passed in serializer
     */
    fun deserialize(deserializer:KSerializer<Any>, data: String) =
        json.decodeFromString(deserializer, data)

}
