/*
 * Turns a JSON envelope into a Response of one payload type and back. The payload adapter is
 * looked up once from the single type argument, so each instance serves only that payload type.
 * fromJson reads members by name and builds the Response once the object closes. toJson always
 * writes both names.
 */
package com.bradara.gaminghub.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads the envelope for the payload type given; an absent or null member stays null.
 */
class ResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Response<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "error")

    private val nullableTAdapter: JsonAdapter<T?> = run {
        // For Response<UserData>, types holds exactly [UserData]. Any other count stops
        // construction with IllegalArgumentException.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        moshi.adapter(types[0], emptySet(), "data")
    }

    private val nullableErrorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java, emptySet(), "error")

    override fun toString(): String = "GeneratedJsonAdapter(Response)"

    override fun fromJson(reader: JsonReader): Response<T> {
        var data: T? = null
        var error: Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The index follows the order in options: 0 is "data" and 1 is "error". If a name
                // appears twice, its last value wins.
                0 -> data = nullableTAdapter.fromJson(reader)
                1 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Response(data = data, error = error)
    }

    override fun toJson(writer: JsonWriter, value_: Response<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // A null data or error is written as null, or dropped together with its name when the
        // writer doesn't serialize nulls.
        nullableTAdapter.toJson(writer, value_.data)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
