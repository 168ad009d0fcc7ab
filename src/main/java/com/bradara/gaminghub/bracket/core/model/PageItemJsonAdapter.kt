/*
 * Reads and writes PageItem as a flat JSON object of six keys. Reading gathers values into
 * nullable locals in any key order and skips unknown keys. It then requires id, title and sort and
 * passes everything to the constructor. Writing emits the same six keys in a fixed order.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageItemJsonAdapter(moshi: Moshi) : JsonAdapter<PageItem>() {
    private val options = JsonReader.Options.of("id", "title", "content", "image", "mobile_image", "sort")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Used for content, image and mobile_image, whose JSON null values are stored as null without
     * a check.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(PageItem)") }

    override fun fromJson(reader: JsonReader): PageItem {
        reader.beginObject()
        var id: Int? = null
        var sort: Int? = null
        var title: String? = null
        var content: String? = null
        var image: String? = null
        var mobileImage: String? = null
        while (reader.hasNext()) {
            // The index is the key's position in options: 0 id, 1 title, 2 content, 3 image, 4
            // mobile_image, 5 sort. Any other key gives -1, and its value is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> content = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                4 -> mobileImage = nullableStringAdapter.fromJson(reader)
                5 -> {
                    sort = intAdapter.fromJson(reader)
                    if (sort == null) throw Util.unexpectedNull("sort", "sort", reader)
                }
            }
        }
        reader.endObject()
        // Absent keys fail in the order id, title, sort, so only the first missing one is
        // reported. For example, {"id":3,"title":"t","sort":1} gives an item with null content and
        // images.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        val idValue: Int = id
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (sort == null) throw Util.missingProperty("sort", "sort", reader)
        val sortValue: Int = sort
        // groupId is not part of the JSON, so it keeps its default of 0 here.
        return PageItem(idValue, title, content, image, mobileImage, sortValue)
    }

    /**
     * A null item throws instead of being written as JSON null. groupId and the computed img are
     * not written.
     */
    override fun toJson(writer: JsonWriter, item: PageItem?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, item.id)
        writer.name("title")
        stringAdapter.toJson(writer, item.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, item.content)
        writer.name("image")
        nullableStringAdapter.toJson(writer, item.image)
        writer.name("mobile_image")
        nullableStringAdapter.toJson(writer, item.mobileImage)
        writer.name("sort")
        intAdapter.toJson(writer, item.sort)
        writer.endObject()
    }
}
