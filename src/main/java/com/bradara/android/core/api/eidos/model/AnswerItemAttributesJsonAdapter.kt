/*
 * Reads and writes AnswerItemAttributes as a JSON object whose only key is "data-answer-id", using
 * Moshi's String adapter for the value. fromJson puts the value in a local and skips any other
 * keys, then builds the object once the JSON object is closed. toJson writes the same single key
 * and rejects a null value.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerItemAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerItemAttributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data-answer-id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "answerId")

    override fun toString(): String = "GeneratedJsonAdapter(AnswerItemAttributes)"

    override fun fromJson(reader: JsonReader): AnswerItemAttributes {
        var answerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, and the error names both the Kotlin property
                // and the JSON key.
                0 -> answerId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "answerId", "data-answer-id", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {"x":1} the loop skips x, answerId stays null, and this throws
        // missingProperty.
        return AnswerItemAttributes(
            answerId = answerId ?: throw Util.missingProperty(
                "answerId", "data-answer-id", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, `value`: AnswerItemAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data-answer-id")
        stringAdapter.toJson(writer, value.answerId)
        writer.endObject()
    }
}
