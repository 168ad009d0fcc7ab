/*
 * Reads and writes PageGroup JSON with Moshi's streaming API. fromJson gathers the seven keys into
 * nullable locals and tracks in a bit mask whether type was present, because type is the only
 * constructor parameter with a default. If type was present, the primary constructor is called
 * directly. Otherwise a synthetic constructor found by reflection receives the mask, so Kotlin
 * applies the default. items is not a constructor parameter, so it is assigned after construction
 * on both paths.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PageGroupJsonAdapter(moshi: Moshi) : JsonAdapter<PageGroup>() {
    /**
     * The index selectName returns follows this order; items is 6 even though it is set outside
     * the constructor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "block_name",
        "content",
        "identifier",
        "order",
        "type",
        "items"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "blockName")
    /**
     * content has its own nullable adapter because it is the only field that may be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")
    /**
     * Built as List<PageItem>, so each element is parsed by whatever PageItem adapter Moshi
     * supplies.
     */
    private val listOfPageItemAdapter: JsonAdapter<List<PageItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        PageItem::class.java), emptySet(), "items")
    @Volatile
    private var constructorRef: Constructor<PageGroup>? = null

    override fun fromJson(reader: JsonReader): PageGroup {
        val mask0: Int
        var id: kotlin.Int? = null
        var blockName: String? = null
        var content: String? = null
        var identifier: String? = null
        var order: kotlin.Int? = null
        var type: String? = null
        var items: List<PageItem>? = null
        reader.beginObject()
        // A mask of -1 means every defaulted parameter is still missing. Bit 5 (0x20) belongs to
        // type, the sixth constructor parameter.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    blockName = stringAdapter.fromJson(reader)
                    if (blockName == null) {
                        throw Util.unexpectedNull("blockName", "block_name", reader)
                    }
                }
                2 -> {
                    // There is no null check here, so content is null both when the JSON holds
                    // null and when the key is absent.
                    content = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    identifier = stringAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                }
                4 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader)
                    }
                }
                5 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    items = listOfPageItemAdapter.fromJson(reader)
                    if (items == null) {
                        // An explicit null items is an error, but an absent key leaves the
                        // property's empty default.
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xffffffdf is -1 with bit 5 cleared, meaning type was read, so no default is needed and
        // type is known to be non-null for the cast below.
        if (mask == 0xffffffdf.toInt()) {
            // All parameters with defaults are set
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else {
                if (blockName == null) {
                    throw Util.missingProperty("blockName", "block_name", reader)
                } else {
                    if (identifier == null) {
                        throw Util.missingProperty("identifier", "identifier", reader)
                    } else {
                        if (order == null) {
                            throw Util.missingProperty("order", "order", reader)
                        } else {
                            val result = PageGroup(
                                id, blockName, content, identifier, order, type as String
                            )
                            result.items = items ?: result.items
                            return result
                        }
                    }
                }
            }
        } else {
            // mask0 is assigned only on this path and is passed to the synthetic constructor.
            mask0 = mask
        }

        // The parameter list mirrors the Kotlin defaults constructor: the six properties in order,
        // an int mask, then the marker type passed as null.
        val constructorRef = this.constructorRef ?: PageGroup::class.java.getDeclaredConstructor(
            kotlin.Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            kotlin.Int::class.javaPrimitiveType,
            String::class.java,
            kotlin.Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        val result: PageGroup
        result = if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else {
            if (blockName == null) {
                throw Util.missingProperty("blockName", "block_name", reader)
            } else {
                if (identifier == null) {
                    throw Util.missingProperty("identifier", "identifier", reader)
                } else {
                    if (order == null) {
                        throw Util.missingProperty("order", "order", reader)
                    } else {
                        // With bit 5 still set, for example when the mask stays -1, the
                        // constructor ignores the null type argument and uses
                        // API.PageType.TUTORIAL.value.
                        constructorRef.newInstance(
                            id,
                            blockName,
                            content,
                            identifier,
                            order,
                            type,
                            mask0,
                            null
                        )
                    }
                }
            }
        }
        // If items was absent, the empty list from the property initializer is kept.
        result.items = items ?: result.items
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PageGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, value_.id)
            writer.name("block_name")
            stringAdapter.toJson(writer, value_.blockName)
            writer.name("content")
            nullableStringAdapter.toJson(writer, value_.content)
            writer.name("identifier")
            stringAdapter.toJson(writer, value_.identifier)
            writer.name("order")
            intAdapter.toJson(writer, value_.order)
            writer.name("type")
            // type is always non-null on an instance, so the non-null string adapter is enough.
            stringAdapter.toJson(writer, value_.type)
            writer.name("items")
            // items is always written, even as an empty list, although Room does not store it.
            listOfPageItemAdapter.toJson(writer, value_.items)
            writer.endObject()
            return
        }
    }

    /**
     * The capacity 31 is exactly the length of the label.
     */
    override fun toString(): String {
        return StringBuilder(31).append("GeneratedJsonAdapter(PageGroup)").toString()
    }
}
