/*
 * Converts the translations of a draw pot to and from the model. The JSON is an object with one
 * key, map, holding string-to-string entries. The entries are read and written by the
 * parameterized map adapter, which each instance gets from Moshi once.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_Pot_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<DrawAPIModel.Round.Pot.Translations>() {

    /**
     * The single option gives index 0 for map and -1 for every other key.
     */
    private val options = JsonReader.Options.of("map")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "map")

    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Round.Pot.Translations)"

    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Pot.Translations {
        var map: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than map are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // map is required. A JSON null throws here. An empty object {} throws
                // missingProperty after endObject.
                0 -> map = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("map", "map", reader)
            }
        }
        reader.endObject()
        return DrawAPIModel.Round.Pot.Translations(
            map = map ?: throw Util.missingProperty("map", "map", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Pot.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("map")
        mapOfStringStringAdapter.toJson(writer, value_.map)
        writer.endObject()
    }
}
