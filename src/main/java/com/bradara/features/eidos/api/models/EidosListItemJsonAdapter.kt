package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Reads and writes [EidosListItem] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class EidosListItemJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<EidosListItem<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nodeData")

    private val adapterT: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(EidosListItem)"

    override fun fromJson(reader: JsonReader): EidosListItem<T> {
        var data: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = adapterT.fromJson(reader) ?: throw Util.unexpectedNull("data", "nodeData", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EidosListItem(
            data = data ?: throw Util.missingProperty("data", "nodeData", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EidosListItem<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nodeData")
        adapterT.toJson(writer, value_.data)
        writer.endObject()
    }
}
