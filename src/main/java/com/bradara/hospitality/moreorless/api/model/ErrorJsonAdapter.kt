package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for the [Error] JSON object with its "message" and "type" properties.
 */
class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {

    /**
     * The order here sets the selectName indexes: 0 is message, 1 is type, and the when branches
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message", // Property name for error message
        "type"     // Property name for error type
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "message"
    )

    override fun fromJson(reader: JsonReader): Error {
        var message: String? = null
        var type: String? = null

        reader.beginObject() // Begin reading the JSON object

        while (reader.hasNext()) {
            // Keys not listed in options return -1 and are skipped, so extra fields never fail
            // parsing. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key throws after endObject.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message", "message", reader
                )

                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

                -1 -> {
                    reader.skipName() // Unknown key
                    reader.skipValue() // Skip unknown value
                }
            }
        }
        reader.endObject() // End reading the JSON object

        // Enforce non-null properties for all non-null member variables
        return Error(
            message = message ?: throw Util.missingProperty(
                "message", "message", reader
            ),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * A null value throws; wrap the adapter in nullSafe() to write nulls.
     */
    override fun toJson(writer: JsonWriter, value: Error?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject() // Begin writing the JSON object

        writer.name("message") // Write the message key
        stringAdapter.toJson(writer, value.message) // Write the message value

        writer.name("type") // Write the type key
        stringAdapter.toJson(writer, value.type) // Write the type value

        writer.endObject() // End writing the JSON object
    }

    /**
     * 27 is the exact length of "GeneratedJsonAdapter(Error)": 20 + 1 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        this.append("GeneratedJsonAdapter")
        this.append("(")
        this.append("Error")
        this.append(")")
    }
}
