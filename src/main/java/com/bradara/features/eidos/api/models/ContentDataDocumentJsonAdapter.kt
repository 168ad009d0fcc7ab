/*
 * Maps ContentDataDocument to and from JSON, translating the headgroup and mediagroup keys to
 * headItems and photos, while content keeps its name. fromJson reads one object key by key, sends
 * each known key to its list adapter and skips the rest. toJson writes the three keys in a fixed
 * order. All three lists are nullable, so an absent key or a JSON null yields a null list rather
 * than a failed read.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [ContentDataDocument] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class ContentDataDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<ContentDataDocument>() {
    /**
     * The key order sets the indices matched in fromJson: 0 headgroup, 1 mediagroup, 2 content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headgroup", "mediagroup", "content")

    /**
     * Built from a parameterized List type, so each element is decoded by the adapter Moshi holds
     * for HeadItem. The next two adapters do the same for PhotoContentItem and ContentItem.
     */
    private val adapterListHeadItemNullable: JsonAdapter<List<HeadItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HeadItem::class.java), emptySet(), "headItems")

    private val adapterListPhotoContentItemNullable: JsonAdapter<List<PhotoContentItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhotoContentItem::class.java), emptySet(), "photos")

    private val adapterListContentItemNullable: JsonAdapter<List<ContentItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java), emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(ContentDataDocument)"

    override fun fromJson(reader: JsonReader): ContentDataDocument {
        // Each list starts as null, and a key that never appears stays null in the result.
        var headItems: List<HeadItem>? = null
        var photos: List<PhotoContentItem>? = null
        var content: List<ContentItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> headItems = adapterListHeadItemNullable.fromJson(reader)
                1 -> photos = adapterListPhotoContentItemNullable.fromJson(reader)
                2 -> content = adapterListContentItemNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject requires the object to be closed before the document is built.
        reader.endObject()
        return ContentDataDocument(
            headItems = headItems,
            photos = photos,
            content = content,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentDataDocument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON names are written, not the property names, so the output reads back through
        // fromJson.
        writer.name("headgroup")
        adapterListHeadItemNullable.toJson(writer, value_.headItems)
        writer.name("mediagroup")
        adapterListPhotoContentItemNullable.toJson(writer, value_.photos)
        writer.name("content")
        adapterListContentItemNullable.toJson(writer, value_.content)
        writer.endObject()
    }
}
