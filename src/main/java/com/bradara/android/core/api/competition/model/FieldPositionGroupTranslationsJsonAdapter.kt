/*
 * Converts FieldPositionGroupTranslations to and from a JSON object whose only recognized key is
 * "fieldPosition", holding a string-to-string map. fromJson walks the object, hands that key's
 * value to a map adapter obtained from Moshi, skips any other key, and only builds the result once
 * the object is closed. toJson writes the same single key back. Both directions share the options
 * table and map adapter, which are created once in the constructor.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FieldPositionGroupTranslationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FieldPositionGroupTranslations>() {
    /**
     * The index of each name here is what selectName returns, so "fieldPosition" maps to branch 0
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("fieldPosition")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "fieldPosition",
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(FieldPositionGroupTranslations)"
    }

    @Suppress("UnsafeCallOnNullableType")
    override fun fromJson(reader: JsonReader): FieldPositionGroupTranslations {
        var fieldPosition: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index from options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                // An explicit JSON null for the map throws unexpectedNull instead of being stored.
                // A repeated key overwrites the earlier map.
                0 ->
                    fieldPosition =
                        mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fieldPosition",
                            "fieldPosition",
                            reader,
                        )
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the reader would be
                    // left on the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null here means the key never appeared, so missingProperty is thrown rather than
        // building an object without its map.
        return FieldPositionGroupTranslations(
            fieldPosition =
                fieldPosition ?: throw Util.missingProperty(
                    "fieldPosition",
                    "fieldPosition",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FieldPositionGroupTranslations?,
    ) {
        // Null input is rejected outright, and the message points callers to nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldPosition")
        mapOfStringStringAdapter.toJson(writer, value_.fieldPosition)
        writer.endObject()
    }
}
