/*
 * Moshi adapter for Items<T>, reading "items" as a list of the single type argument and
 * "quiz_uuid" as a string. Each key found clears its own bit in a mask. If both keys appeared, the
 * regular constructor is called. Otherwise Kotlin's defaults constructor is looked up by
 * reflection once, cached and given the mask, so absent fields take their defaults.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ItemsJsonAdapter<T : Any>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Items<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("items", "quiz_uuid")

    /**
     * The list type is built from the runtime type argument, because T itself is erased at
     * runtime.
     */
    private val itemsAdapter: JsonAdapter<List<T?>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, types[0]),
        emptySet(),
        "items"
    )
    private val quizUuidAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "quizUuid"
    )

    override fun fromJson(reader: JsonReader): Items<T> {
        var result1: List<T?>? = null
        var result2: String? = null
        // Bit 0 tracks "items" and bit 1 tracks "quiz_uuid"; a cleared bit means that key was
        // read.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result1 = itemsAdapter.fromJson(reader)
                    mask1 = mask1 and 1.inv()
                }

                1 -> {
                    result2 = quizUuidAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were present. With only "items" present
        // the mask is -2, which takes the reflective path.
        if (mask1 == -4) {
            return Items(
                items = result1,
                quizUuid = result2
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Items<T>> = this.cachedConstructor ?: (Items::class.java.getDeclaredConstructor(
                MutableList::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Items<T>>).also { this.cachedConstructor = it }
            // The mask tells the defaults constructor which arguments to replace with defaults;
            // the trailing null fills its marker parameter.
            return localConstructor.newInstance(result1, result2, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Items<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("quiz_uuid")
        quizUuidAdapter.toJson(writer, value_.quizUuid)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        this.append("GeneratedJsonAdapter")
        this.append("(")
        this.append("Items")
        this.append(")")
    }

    @Volatile
    private var cachedConstructor: Constructor<Items<T>>? = null
}
