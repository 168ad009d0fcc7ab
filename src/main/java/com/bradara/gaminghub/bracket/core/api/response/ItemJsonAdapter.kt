/*
 * Turns a JSON object whose "item" member holds one value of the single type argument into Item,
 * and turns Item back into JSON. The value adapter is looked up from Moshi once, when this adapter
 * is built, and both fromJson and toJson pass the member through it. Any other member is skipped
 * on read. A write always emits the "item" name, even when its value is null.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads "item" as the type given; absent or null gives null.
 */
internal class ItemJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Item<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item")

    private val nullableTAdapter: JsonAdapter<T?> = run {
        // Moshi passes the type arguments of Item<...>. Anything other than exactly one fails here
        // with IllegalArgumentException before the adapter exists.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        moshi.adapter(types[0], emptySet(), "item")
    }

    override fun toString(): String = "GeneratedJsonAdapter(Item)"

    override fun fromJson(reader: JsonReader): Item<T> {
        var item: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> item = nullableTAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Item(item)
    }

    override fun toJson(writer: JsonWriter, value_: Item<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        nullableTAdapter.toJson(writer, value_.item)
        writer.endObject()
    }
}
