package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Reads and writes [PageResponse] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PageResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PageResponse<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("model")

    private val adapterT: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(PageResponse)"

    override fun fromJson(reader: JsonReader): PageResponse<T> {
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = adapterT.fromJson(reader) ?: throw Util.unexpectedNull("data", "model", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PageResponse(
            data = data ?: throw Util.missingProperty("data", "model", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        adapterT.toJson(writer, value_.data)
        writer.endObject()
    }
}
