/*
 * Converts AttributeEvent to and from JSON with Moshi. fromJson walks one object, keeping the type
 * and values keys and skipping any other, and toJson writes both keys back under their JSON names.
 * Both fields are nullable, so a missing key or a JSON null leaves that field null and the read
 * still succeeds; an empty object gives AttributeEvent(null, null).
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [AttributeEvent] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class AttributeEventJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeEvent>() {
    /**
     * The index order matters: selectName returns 0 for type and 1 for values, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "values")

    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "typeAsString")

    private val adapterListStringNullable: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "values")

    override fun toString(): String = "GeneratedJsonAdapter(AttributeEvent)"

    override fun fromJson(reader: JsonReader): AttributeEvent {
        var typeAsString: String? = null
        var values: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> typeAsString = adapterStringNullable.fromJson(reader)
                1 -> values = adapterListStringNullable.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed, both name and value, so the loop can move on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributeEvent(
            typeAsString = typeAsString,
            values = values,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributeEvent?) {
        // The event itself must not be null. Callers that may hold null need the nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        adapterStringNullable.toJson(writer, value_.typeAsString)
        writer.name("values")
        adapterListStringNullable.toJson(writer, value_.values)
        writer.endObject()
    }
}
