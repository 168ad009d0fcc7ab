/*
 * Converts DrawAPIModel.Translations to and from a JSON object whose only required key, "title",
 * holds a map of string keys to string values. fromJson ignores any other key and fails when
 * "title" is missing or null; toJson writes the single "title" entry through the same map adapter.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawAPIModel_TranslationsJsonAdapter(moshi: Moshi): JsonAdapter<DrawAPIModel.Translations>() {
    
    private val options = JsonReader.Options.of("title")
    
    /**
     * The parameterized type keeps the String key and value types so Moshi picks a map adapter for
     * Map<String, String>.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "title")
    
    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Translations)"
    
    override fun fromJson(reader: JsonReader): DrawAPIModel.Translations {
        var title: Map<String, String>? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty object under "title" yields an empty map and passes; a repeated
                    // "title" keeps the last one read.
                    title = mapAdapter.fromJson(reader)
                    
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
            }
        }
        reader.endObject()
        
        return DrawAPIModel.Translations(
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }
    
    /**
     * Null input throws rather than writing JSON null; nullSafe() is needed for nullable use.
     */
    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        mapAdapter.toJson(writer, value_.title)
        
        writer.endObject()
    }
}
