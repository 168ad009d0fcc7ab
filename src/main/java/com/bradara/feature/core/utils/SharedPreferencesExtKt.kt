/*
 * Keeps maps of booleans as JSON strings in SharedPreferences. One function reads a stored map,
 * which is empty when the key is absent. The other reads the map, updates one entry and writes the
 * whole map back.
 */
package com.bradara.feature.core.utils

import android.content.SharedPreferences
import com.bradara.feature.core.utils.serialization.JsonSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun SharedPreferences.putBooleanInJsonMap(key: String, mapKey: String, mapValue: Boolean) {
    val stringValue= getString(key, null)
    val deserializedValue: MutableMap<String, Boolean> = if(stringValue != null) {
        JsonSerializer.json.decodeFromString<HashMap<String, Boolean>>(stringValue) ?: emptyMap<String, Boolean>().toMutableMap()
    } else {
        emptyMap<String, Boolean>().toMutableMap()
    }

    // A key that is already present is overwritten; for example, {"a":true} updated with ("a",
    // false) becomes {"a":false}.
    deserializedValue[mapKey] = mapValue
    // apply changes the in-memory value at once and writes to disk asynchronously.
    edit().putString(key, Json.encodeToString<Map<String, Boolean>>(deserializedValue)).apply()
}

fun SharedPreferences.getBooleanMap(key: String): Map<String, Boolean> {
    val stringValue = getString(key, null)
    val map = if (stringValue != null) {
        JsonSerializer.json.decodeFromString<Map<String, Boolean>>(stringValue)
    } else {
        null
    }
    return map ?: emptyMap()
}
