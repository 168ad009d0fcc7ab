/*
 * Reads and writes Item<T> for whatever concrete T Moshi resolves, using an element adapter built
 * from the supplied type argument. The two properties are declared without values and filled in
 * the init block, which Kotlin runs during construction.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ItemJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Item<T>>() {

    private val options: JsonReader.Options
    private val nullableTNullableAnyAdapter: JsonAdapter<T>
    override fun fromJson(reader: JsonReader): Item<T> {
        var item: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent key, or a null returned by the element adapter, leaves item null
                // instead of throwing.
                0 -> item = nullableTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Item<T>(item)
    }

    override fun toJson(writer: JsonWriter, item: Item<T>?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        nullableTNullableAnyAdapter.toJson(writer, item.item)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Item)"

    init {
        // Exactly one Type is accepted, matching the single parameter T; any other count fails
        // with IllegalArgumentException.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}".toString() }
        options = JsonReader.Options.of("item")
        nullableTNullableAnyAdapter = moshi.adapter(types[0], emptySet(), "item")
    }
}
