/*
 * Moshi adapter for Item.Tag, built like ItemJsonAdapter: fromJson matches each field name to an
 * index in options, skips unknown fields and checks for the required name only once the object
 * ends; toJson writes name, then value.
 */
package com.bradara.android.core.rest.liveblog.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Item.Tag. name is required; value may be null or absent.
 */
class Item_TagJsonAdapter(moshi: Moshi) : JsonAdapter<Item.Tag>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Nullable because a tag may have no value; unlike name, a JSON null here is kept as null.
     */
    private val valueAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(Item.Tag)"

    override fun fromJson(reader: JsonReader): Item.Tag {
        var name: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"name":null} throws unexpectedNull at once, while an object with no name field
                // throws missingProperty after endObject.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> value = valueAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // value stays null when the field was absent or null, so {"name":"a"} gives Tag("a",
        // null).
        return Item.Tag(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: Item.Tag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
