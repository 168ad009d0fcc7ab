/*
 * Generic Moshi adapter for Response<T>. Moshi builds it with the concrete type argument, from
 * which it takes the adapter for item; error always goes through the Error adapter. fromJson reads
 * both keys in any order and drops the rest, and toJson writes item and then error.
 */
package com.bradara.hospitality.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Both keys are optional; an absent one stays null.
 */
class ResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<Response<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item", "error")

    /**
     * types holds the resolved arguments of Response<T>, e.g. [MatchItem] for Response<MatchItem>;
     * any count other than one fails construction.
     */
    private val nullableTAdapter: JsonAdapter<T?> = run {
        if (types.size != 1) {
            throw IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}")
        }
        moshi.adapter(types[0], emptySet(), "item")
    }

    private val nullableErrorAdapter: JsonAdapter<Error?> =
        moshi.adapter(Error::class.java, emptySet(), "error")

    override fun toString(): String = "GeneratedJsonAdapter(Response)"

    override fun fromJson(reader: JsonReader): Response<T> {
        var item: T? = null
        var error: Error? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key occurs twice, the later value wins, because each read overwrites the
                // local.
                0 -> item = nullableTAdapter.fromJson(reader)
                1 -> error = nullableErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing checks that exactly one of item and error is set; both present or both absent
        // pass through as they are.
        return Response(item = item, error = error)
    }

    override fun toJson(writer: JsonWriter, value_: Response<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        nullableTAdapter.toJson(writer, value_.item)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
