/*
 * Reads and writes Items<T> by handing the whole "items" array to one list adapter built for
 * List<T> from the given type argument. Other keys are skipped on read. An absent key yields a
 * null list rather than an error.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class ItemsJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Items<T>>() {

    private val options: JsonReader.Options
    private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T>?>

    override fun fromJson(reader: JsonReader): Items<T> {
        var items: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The list adapter returns null for a JSON null, while an empty array gives an
                // empty list, not null.
                0 -> items = nullableListOfTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Items<T>(items)
    }

    override fun toJson(writer: JsonWriter, items: Items<T>?) {
        if (items == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfTNullableAnyAdapter.toJson(writer, items.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Items)"

    init {
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}".toString() }
        options = JsonReader.Options.of("items")
        // Types.newParameterizedType builds the List<T> type, so Moshi picks its collection
        // adapter, which then uses an adapter for types[0] on each element.
        nullableListOfTNullableAnyAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")
    }
}
