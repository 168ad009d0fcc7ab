/*
 * Converts PhasesEnabled to and from JSON with one shared Boolean adapter. fromJson collects the
 * three flags by option index and skips unknown keys, then requires all three before it builds the
 * object. toJson writes them back in the same fixed key order.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhasesEnabledJsonAdapter(moshi: Moshi) : JsonAdapter<PhasesEnabled>() {

    /**
     * Positions 0, 1 and 2 here are the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group", "third_places", "knockout")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType ?: Boolean::class.java, emptySet(), "group")

    /**
     * Capacity 35 equals the length of GeneratedJsonAdapter(PhasesEnabled): 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("PhasesEnabled")
        (this as StringBuilder).append(')')
    }

    override fun fromJson(reader: JsonReader): PhasesEnabled {
        reader.beginObject()
        var group: Boolean? = null
        // Named after the JSON key, while the error messages and the constructor use thirdPlaces.
        var third_places: Boolean? = null
        var knockout: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    group = booleanAdapter.fromJson(reader)
                    if (group == null) {
                        throw Util.unexpectedNull("group", "group", reader)
                    }
                }
                1 -> {
                    third_places = booleanAdapter.fromJson(reader)
                    // A literal null value fails here at once; a missing key fails only after the
                    // loop.
                    if (third_places == null) {
                        throw Util.unexpectedNull("thirdPlaces", "third_places", reader)
                    }
                }
                2 -> {
                    knockout = booleanAdapter.fromJson(reader)
                    if (knockout == null) {
                        throw Util.unexpectedNull("knockout", "knockout", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For example, an object holding only group and knockout ends the loop normally and then
        // fails on the third_places check below.
        if (group == null) {
            throw Util.missingProperty("group", "group", reader)
        }
        if (third_places == null) {
            throw Util.missingProperty("thirdPlaces", "third_places", reader)
        }
        if (knockout == null) {
            throw Util.missingProperty("knockout", "knockout", reader)
        }
        return PhasesEnabled(group = group, thirdPlaces = third_places, knockout = knockout)
    }

    override fun toJson(writer: JsonWriter, value_: PhasesEnabled?) {
        // Null input throws instead of writing a JSON null; wrap with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group")
        booleanAdapter.toJson(writer, value_.group)
        writer.name("third_places")
        booleanAdapter.toJson(writer, value_.thirdPlaces)
        writer.name("knockout")
        booleanAdapter.toJson(writer, value_.knockout)
        writer.endObject()
    }
}
