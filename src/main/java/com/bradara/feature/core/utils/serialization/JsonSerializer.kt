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
    fun <T> deserialize(deserializer: KSerializer<T>, data: String): T =
        json.decodeFromString(deserializer, data)

    /**
     * The same with the serializer of [T] found from its type.
     */
    inline fun <reified T> deserialize(data: String): T =
        json.decodeFromString(data)

}
