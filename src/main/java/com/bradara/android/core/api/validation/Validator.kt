/*
 * Turns string-keyed maps into enum-keyed maps by matching keys against enum constant names. Input
 * keys that match no constant are dropped, and a null input gives an empty map.
 */
package com.bradara.android.core.api.validation

import com.bradara.android.core.api.helpmodels.Language
import java.util.EnumSet

fun Map<String, String>.asLanguageMap(): Map<Language, String> {
    return buildValidEnumMap(this, Language::class.java)
}

fun <T : Enum<T>> buildValidEnumMap(inputMap: Map<String, String>?, keyType: Class<T>): Map<T, String> {
    val outputMap = HashMap<T, String>()
    val possibleEnums = EnumSet.allOf(keyType)

    if (inputMap != null) {
        // Walks the constants rather than the input, so constants A and B with input {A=x, C=y}
        // give {A=x}.
        possibleEnums?.forEach { enum ->
            val key = enum.name

            if (inputMap.containsKey(key) && !outputMap.containsKey(enum)) {
                outputMap[enum] = inputMap.getValue(key)
            }
        }
    }

    return outputMap
}

/**
 * A distinct JVM name avoids a signature clash with the top-level function of the same name and
 * parameters.
 */
@JvmName("buildValidEnumMapOf")
fun <T : Enum<T>> Map<String, String>?.buildValidEnumMap(keyType: Class<T>): Map<T, String> = buildValidEnumMap(this, keyType)
