/*
 * Converts Round.Translations to and from a JSON object whose two required fields, name and
 * shortName, are each a map from string keys to string values. Both fields share one parameterized
 * map adapter obtained from Moshi. Unknown fields are skipped, and writing emits name, then
 * shortName.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Round_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<Round.Translations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "shortName")

    /**
     * Built with Types.newParameterizedType so Moshi resolves an adapter for Map<String, String>,
     * not a raw Map. The same adapter serves both fields.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(Round.Translations)"
    /**
     * Each field must be present and non-null. An empty object such as {} is still accepted for
     * either map, since only null or absence is checked.
     */
    override fun fromJson(reader: JsonReader): Round.Translations {
        reader.beginObject()
        var name: Map<String, String>? = null
        var shortName: Map<String, String>? = null
        while (reader.hasNext()) {
            // Index 0 is name and index 1 is shortName, matching the options order.
            when (reader.selectName(options)) {
                0 -> {
                    name = mapOfStringStringAdapter.fromJson(reader)
                    if (name == null) throw unexpectedNull("name", "name", reader)
                }
                1 -> {
                    shortName = mapOfStringStringAdapter.fromJson(reader)
                    if (shortName == null) throw unexpectedNull("shortName", "shortName", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown field's full value so reading continues at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an input with only "name" fails here on shortName through missingProperty.
        return Round.Translations(
                name = name ?: throw missingProperty("name", "name", reader),
                shortName = shortName ?: throw missingProperty("shortName", "shortName", reader)
        )
    }

    /**
     * A null Translations throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Round.Translations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("name")
        mapOfStringStringAdapter.toJson(writer, value.name)
        writer.name("shortName")
        mapOfStringStringAdapter.toJson(writer, value.shortName)
        writer.endObject()
    }
}
