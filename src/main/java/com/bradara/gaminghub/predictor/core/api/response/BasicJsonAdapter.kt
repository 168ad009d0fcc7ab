/*
 * Converts Basic to and from JSON with Moshi. fromJson reads an object, keeps only the "success"
 * key and discards every other key. toJson writes that single key back. The boolean adapter is
 * looked up once, at construction, and reused for every call.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasicJsonAdapter(moshi: Moshi) : JsonAdapter<Basic>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    override fun fromJson(reader: JsonReader): Basic {
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "success" and -1 for any other key; for -1, both the name and
            // its value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "success" key throws here, and a JSON null already threw when it was read, so
        // success is never given a default.
        return if (success != null) {
            Basic(success)
        } else {
            throw Util.missingProperty("success", "success", reader)
        }
    }

    override fun toJson(writer: JsonWriter, basic: Basic?) {
        if (basic == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, basic.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Basic)"
}
