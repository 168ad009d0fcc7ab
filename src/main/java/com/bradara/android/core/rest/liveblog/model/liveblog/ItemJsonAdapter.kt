/*
 * Moshi adapter for Item. fromJson walks the object's fields once, matching each name to an index
 * in options, and builds the Item only after endObject, so field order in the JSON does not
 * matter. toJson writes id, then tags.
 */
package com.bradara.android.core.rest.liveblog.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Item. id is required; absent or null tags read as an empty list.
 */
class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {

    /**
     * Indices 0 and 1 of these names are the cases that selectName yields in fromJson; reordering
     * them changes which branch reads which field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tags")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val tagsAdapter: JsonAdapter<List<Item.Tag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Item.Tag::class.java), emptySet(), "tags")

    override fun toString(): String = "GeneratedJsonAdapter(Item)"

    override fun fromJson(reader: JsonReader): Item {
        var id: String? = null
        var tags: List<Item.Tag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id fails right here; a missing id fails only after the loop.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> tags = tagsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names give -1 and are skipped together with their values, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Item(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            tags = tags ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value_: Item?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
