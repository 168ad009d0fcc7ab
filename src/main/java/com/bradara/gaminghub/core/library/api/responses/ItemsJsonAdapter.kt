/*
 * Reads and writes the list envelope: the element type taken from Items<T> is wrapped into
 * List<T>, and Moshi's collection adapter for that type parses the array under "items".
 */
package com.bradara.gaminghub.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads "items" as a JSON array of the element type given; absent or null gives null, an empty
 * array an empty list.
 */
class ItemsJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Items<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * For Items<RailItem>, types is [RailItem] and the lookup asks for List<RailItem>; any other
     * count of type arguments fails here, when the adapter is built.
     */
    private val nullableListAdapter: JsonAdapter<List<T>?> = run {
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")
    }

    override fun toString(): String = "GeneratedJsonAdapter(Items)"

    override fun fromJson(reader: JsonReader): Items<T> {
        var items: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each element goes through the element type's adapter, so one bad element fails
                // the whole read.
                0 -> items = nullableListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated "items" key keeps the last list read.
        return Items(items)
    }

    override fun toJson(writer: JsonWriter, value_: Items<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
