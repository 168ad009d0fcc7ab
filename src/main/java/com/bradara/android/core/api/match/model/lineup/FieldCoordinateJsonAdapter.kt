/*
 * Reads and writes FieldCoordinate as a JSON object with integer keys x and y. fromJson accepts
 * keys in any order and skips unknown keys. It rejects an explicit null at once, but reports a
 * missing key only after the object closes. toJson writes both keys, x first.
 */
package com.bradara.android.core.api.match.model.lineup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FieldCoordinateJsonAdapter(moshi: Moshi) : JsonAdapter<FieldCoordinate>() {
    override fun toString(): String = "GeneratedJsonAdapter(FieldCoordinate)"

    override fun fromJson(reader: JsonReader): FieldCoordinate {
        reader.beginObject()
        var x: Int? = null
        var y: Int? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, so cases 0 and 1 depend on the "x", "y"
            // order there; -1 is any other key.
            when (reader.selectName(options)) {
                0 -> x = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
                1 -> y = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return FieldCoordinate(
            x = x ?: throw Util.missingProperty("x", "x", reader),
            y = y ?: throw Util.missingProperty("y", "y", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FieldCoordinate?) {
        if (value_ == null) {
            // Nulls are refused here; a nullable writer comes from wrapping this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x"); intAdapter.toJson(writer, value_.x)
        writer.name("y"); intAdapter.toJson(writer, value_.y)
        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, setOf(), "x")
}
