/*
 * Reads and writes poll translations as an object holding one required "values" map of string keys
 * to strings; the map itself is handled by a Moshi map adapter.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Poll_TranslationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Poll.Translations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("values")

    /**
     * Non-null type: unlike the optional maps in the asset adapters, "values" may be neither null
     * nor absent.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "values")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Poll.Translations").append(')')
    }

    override fun fromJson(reader: JsonReader): Poll.Translations {
        var values: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"values":null} fails here, {} fails at the missingProperty below, and
                // {"values":{}} gives Translations with an empty map.
                0 -> values = mapOfStringStringAdapter.fromJson(reader) ?: throw unexpectedNull("values", "values", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys beside "values" are dropped, so they are lost on a
                    // read-then-write round trip.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Poll.Translations(
            values = values ?: throw missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Poll.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        // The map is written as a nested object under "values", with its entries in the map's
        // iteration order.
        mapOfStringStringAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
