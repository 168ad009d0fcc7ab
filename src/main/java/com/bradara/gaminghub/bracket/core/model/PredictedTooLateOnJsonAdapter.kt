/*
 * Converts PredictedTooLateOn to and from a two-key JSON object with one Boolean adapter shared by
 * both fields. Both keys are required: a null value throws as it is read, and a key still unset
 * after the loop throws when the object is built. Unknown keys are skipped, and toJson writes
 * groups before knockout.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PredictedTooLateOnJsonAdapter(moshi: Moshi) : JsonAdapter<PredictedTooLateOn>() {
    /**
     * Index 0 is groups and index 1 is knockout, and the branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groups", "knockout")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "groups")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PredictedTooLateOn").append(')')
    }

    override fun fromJson(reader: JsonReader): PredictedTooLateOn {
        // The nullable locals let the code tell a key that never appeared apart from one that was
        // read.
        var groups: Boolean? = null
        var knockout: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> groups = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups",
                    "groups", reader)
                1 -> knockout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "knockout", "knockout", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"groups":true} reaches here with knockout still null, so building the
        // object throws a missing-property error for knockout.
        return PredictedTooLateOn(
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
            knockout = knockout ?: throw Util.missingProperty("knockout", "knockout", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PredictedTooLateOn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groups")
        booleanAdapter.toJson(writer, value_.groups)
        writer.name("knockout")
        booleanAdapter.toJson(writer, value_.knockout)
        writer.endObject()
    }
}
