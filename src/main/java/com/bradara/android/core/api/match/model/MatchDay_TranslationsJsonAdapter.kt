/*
 * Reads and writes MatchDay.Translations as a JSON object with two required keys, longName and
 * name, each holding a map from string to string. Both keys share one map adapter; reading
 * collects them in any order, skips other keys and builds the object only after the closing brace.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MatchDay_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<MatchDay.Translations>() {

    private val options: JsonReader.Options = JsonReader.Options.of("longName", "name")

    /**
     * The parameterized type carries the String key and value types, so Moshi resolves a typed map
     * adapter instead of one for a raw Map.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "longName"
    )

    override fun fromJson(reader: JsonReader): MatchDay.Translations {
        reader.beginObject()
        var longName: Map<String, String>? = null
        var name: Map<String, String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected, but an empty object {} is accepted as an empty
                // map.
                0 -> longName = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("longName", "longName", reader)
                1 -> name = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is absent the build fails; for example input with only "name" throws
        // missingProperty for longName.
        return MatchDay.Translations(
            longName = longName ?: throw missingProperty("longName", "longName", reader),
            name = name ?: throw missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MatchDay.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes longName before name regardless of input order.
        writer.beginObject()
        writer.name("longName")
        mapOfStringStringAdapter.toJson(writer, value_.longName)
        writer.name("name")
        mapOfStringStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MatchDay.Translations)"
}
