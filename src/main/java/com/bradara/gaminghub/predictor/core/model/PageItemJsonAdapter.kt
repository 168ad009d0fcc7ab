/*
 * Converts PageItem to and from JSON objects by key name. fromJson reads the keys in any order
 * into nullable locals, skips unknown keys, and then requires id, title and sort. toJson writes
 * all six keys in a fixed order. Neither direction touches groupId, so it stays at its default of
 * 0 after parsing.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageItemJsonAdapter(moshi: Moshi) : JsonAdapter<PageItem>() {

    /**
     * The order of these names sets the indexes selectName returns (0 is id, 5 is sort), so the
     * when branches in fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "title", "content", "image", "mobile_image", "sort"
    )


    /**
     * Shared by the id and sort fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")


    /**
     * Used only for title, which must not be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")


    /**
     * Used for content, image and mobileImage, whose null values are kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "content")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("PageItem")
            append(')')
    }

    /**
     * Gathers each known key into a local and then builds the PageItem; if a key appears twice,
     * the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PageItem {

                // Each local starts null, so a null after the loop means the key never appeared.
                var id: Int? = null
                var title: String? = null
                var content: String? = null
                var image: String? = null
                var mobileImage: String? = null
                var sort: Int? = null

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    -1 -> {
                            // Unknown keys, e.g. "group_id", are dropped together with their
                            // values so that parsing can continue.
                            reader.skipName()
                            reader.skipValue()
                    }
                    // An explicit JSON null for id fails at once rather than being treated as
                    // missing.
                    0 -> id = intAdapter.fromJson(reader)?:throw Util.unexpectedNull("id", "id",
                            reader)
                    1 -> title = stringAdapter.fromJson(reader)?:throw Util.unexpectedNull("title",
                            "title", reader)
                    2 -> content = nullableStringAdapter.fromJson(reader)
                    3 -> image = nullableStringAdapter.fromJson(reader)
                    4 -> mobileImage = nullableStringAdapter.fromJson(reader)
                    5 -> sort = intAdapter.fromJson(reader)?:throw Util.unexpectedNull("sort", "sort",
                            reader)
                    else -> {
                    }
                }
            }
            reader.endObject()
            // id, title and sort must have appeared; content, image and mobileImage default to
            // null when they are absent.
            return PageItem(id = id ?: throw Util.missingProperty("id", "id", reader), title =
                title ?: throw Util.missingProperty("title", "title", reader)  ,
            content = content,
            image = image,
            mobileImage = mobileImage,
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageItem?) {
        // Null values are refused; callers who want null output must wrap this adapter with
        // nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // groupId is never written, so a write followed by a read brings it back as 0.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, Integer.valueOf(value_.id))
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("mobile_image")
        nullableStringAdapter.toJson(writer, value_.mobileImage)
        writer.name("sort")
        intAdapter.toJson(writer, Integer.valueOf(value_.sort))
        writer.endObject()
    }
}
