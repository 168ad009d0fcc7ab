/*
 * Reads and writes the translations object, whose required shortName field is a JSON object of
 * string keys to string values.
 */
package com.bradara.android.core.api.playerstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<Translations>() {
    
    private val options = JsonReader.Options.of("shortName")

    /**
     * The map adapter is looked up for a MutableMap of String to String, and its result is
     * assigned as a read-only Map.
     */
    private val shortNameAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "shortName")

    override fun fromJson(reader: JsonReader): Translations? {
        var shortName: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null shortName fails immediately, while an empty object yields an
                // empty map that leaves no name to look up.
                0 -> shortName = shortNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "shortName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A translations object without a shortName key fails here, after the object has been
        // fully read.
        return Translations(shortName ?: throw Util.missingProperty("shortName", "shortName", reader))
    }

    override fun toJson(writer: JsonWriter, value: Translations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shortName")
        shortNameAdapter.toJson(writer, value.shortName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Translations)"
    }
}
