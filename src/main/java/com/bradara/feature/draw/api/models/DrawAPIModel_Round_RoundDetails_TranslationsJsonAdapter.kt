/*
 * Converts the translations object inside round details, a JSON object whose single required key
 * "name" holds a string-to-string map, to and from DrawAPIModel.Round.RoundDetails.Translations.
 * Both directions hand the map to one Moshi adapter for Map<String, String>; other keys are
 * skipped on reading, and a missing or null "name" fails.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_RoundDetails_TranslationsJsonAdapter(moshi: Moshi): JsonAdapter<DrawAPIModel.Round.RoundDetails.Translations>() {
    
    private val options = JsonReader.Options.of("name")
    
    /**
     * Types.newParameterizedType keeps the String key and value type arguments, which
     * Map::class.java alone would not carry.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "name")
    
    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Round.RoundDetails.Translations)"
    
    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.RoundDetails.Translations {
        var name: Map<String, String>? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty JSON object for "name" gives an empty map and is accepted; only an
                    // absent key or a null fails.
                    name = mapAdapter.fromJson(reader)
                    
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()
        
        return DrawAPIModel.Round.RoundDetails.Translations(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }
    
    /**
     * A null value throws rather than writing JSON null; use nullSafe() where nulls are allowed.
     */
    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.RoundDetails.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        mapAdapter.toJson(writer, value_.name)
        
        writer.endObject()
    }
}
