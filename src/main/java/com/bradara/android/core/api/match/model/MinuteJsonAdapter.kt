/*
 * Converts Minute values to and from a JSON object with an integer "normal" key and an optional
 * "injury" key, using one Moshi-supplied Int adapter for each key. fromJson walks the object's
 * keys through a shared name table and collects both values in locals. It builds the Minute only
 * after the object closes, so a missing "normal" fails there. toJson always writes "normal" first
 * and then "injury".
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinuteJsonAdapter(moshi: Moshi) : JsonAdapter<Minute>() {

    /**
     * Key table for selectName: index 0 is "normal" and index 1 is "injury", and the when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("normal", "injury")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "normal")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "injury")

    override fun toString(): String = "GeneratedJsonAdapter(Minute)"

    override fun fromJson(reader: JsonReader): Minute {
        var normal: Int? = null
        var injury: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for "normal" fails immediately. A repeated key overwrites the
                // earlier value.
                0 -> normal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normal", "normal", reader)
                1 -> injury = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, such as "stoppage": 3, are skipped together with their value
                    // rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Minute(
            normal = normal ?: throw Util.missingProperty("normal", "normal", reader),
            injury = injury,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Minute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("normal")
        intAdapter.toJson(writer, value_.normal)
        writer.name("injury")
        // A null injury goes through the nullable adapter, so whether it appears as null or is
        // dropped depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.injury)
        writer.endObject()
    }
}
