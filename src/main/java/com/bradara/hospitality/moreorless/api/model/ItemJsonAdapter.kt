/*
 * Moshi adapter that reads and writes Item<T>, passing the "item" value to an adapter for the
 * single type argument given at construction. While reading, a bit mask records whether "item"
 * appeared. The result then comes from the plain constructor or from Kotlin's defaults
 * constructor, which is looked up by reflection once and cached.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ItemJsonAdapter<T : Any>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Item<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("item")

    private val itemAdapter: JsonAdapter<T?> = moshi.adapter(
        types[0],
        emptySet(),
        "item"
    )

    override fun fromJson(reader: JsonReader): Item<T> {
        var result1: T? = null
        // Bit 0 cleared marks "item" as seen; -1 means no key has been read yet.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result1 = itemAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning "item" was present, even with a null value, so the
        // explicit constructor is used.
        if (mask1 == -2) {
            return Item(
                item = result1
            )
        } else {
            // When "item" was absent, the defaults constructor gets the mask so that item takes
            // its Kotlin default; the trailing null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Item<T>> = this.cachedConstructor ?: (Item::class.java.getDeclaredConstructor(
                Any::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Item<T>>).also { this.cachedConstructor = it }
            return localConstructor.newInstance(result1, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Item<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        itemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        this.append("GeneratedJsonAdapter")
        this.append("(")
        this.append("Item")
        this.append(")")
    }

    @Volatile
    private var cachedConstructor: Constructor<Item<T>>? = null
}
