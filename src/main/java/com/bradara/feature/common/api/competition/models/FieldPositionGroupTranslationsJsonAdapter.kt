/*
 * Reads and writes FieldPositionGroupTranslations as a JSON object with one required fieldPosition
 * key. The map itself is handled by a Moshi map adapter built once in the constructor. fromJson
 * scans every key, skips unknown ones, and builds the object only after the whole JSON object has
 * been consumed.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FieldPositionGroupTranslationsJsonAdapter(moshi: Moshi) :
    JsonAdapter<FieldPositionGroupTranslations>() {

    /**
     * The only name selectName can match is at index 0, so any other key yields -1.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("fieldPosition")

    private val fieldPositionAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ), emptySet(), "fieldPosition"
    )

    override fun fromJson(reader: JsonReader): FieldPositionGroupTranslations {
        var fieldPosition: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A present key holding JSON null fails at once, and a repeated key keeps the last
                // value read.
                0 -> fieldPosition = fieldPositionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fieldPosition", "fieldPosition", reader)
            }
        }
        reader.endObject()

        // fieldPosition is still null here only when the key never appeared, which is reported as
        // a missing property rather than an unexpected null.
        return FieldPositionGroupTranslations(
            fieldPosition
                ?: throw Util.missingProperty(
                    "fieldPosition",
                    "fieldPosition",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: FieldPositionGroupTranslations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fieldPosition")
        fieldPositionAdapter.toJson(writer, value_.fieldPosition)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("FieldPositionGroupTranslations").append(')')
    }
}
