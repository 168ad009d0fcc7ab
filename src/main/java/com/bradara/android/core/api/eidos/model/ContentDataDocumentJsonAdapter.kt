/*
 * Maps ContentDataDocument to and from a JSON object with two list properties, mediagroup and
 * headgroup. The given Moshi supplies one list adapter per property at construction. This class
 * walks the enclosing object itself and hands each list to its adapter. Keys may come in any
 * order, and unknown keys are ignored.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ContentDataDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<ContentDataDocument>() {
    /**
     * The key order fixes the indices that selectName returns: 0 is mediagroup and 1 is headgroup.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediagroup", "headgroup")
    private val listOfPhotoContentItemAdapter: JsonAdapter<List<PhotoContentItem>>
    private val listOfHeadItemAdapter: JsonAdapter<List<HeadItem>>

    init {
        listOfPhotoContentItemAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, PhotoContentItem::class.java),
          emptySet(), "mediagroup")
        listOfHeadItemAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, HeadItem::class.java), emptySet(),
          "headgroup")
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ContentDataDocument").append(')')
    }

    /**
     * Both locals start null, so after the loop null means the key never appeared; if a key
     * repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): ContentDataDocument {
        var mediagroup: List<PhotoContentItem>? = null
        var headgroup: List<HeadItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mediagroup = listOfPhotoContentItemAdapter.fromJson(reader)
                    if (mediagroup == null) {
                        throw Util.unexpectedNull("mediagroup", "mediagroup", reader)
                    }
                }
                1 -> {
                    headgroup = listOfHeadItemAdapter.fromJson(reader)
                    if (headgroup == null) {
                        throw Util.unexpectedNull("headgroup", "headgroup", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped and
                    // then its whole value, nested content included, before the next key can be
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each key must have appeared; for an empty object {} the mediagroup check runs first and
        // throws.
        return ContentDataDocument(
            mediagroup = mediagroup ?: throw Util.missingProperty("mediagroup", "mediagroup", reader),
            headgroup = headgroup ?: throw Util.missingProperty("headgroup", "headgroup", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null; wrapping the adapter with
     * nullSafe() handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: ContentDataDocument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mediagroup")
        listOfPhotoContentItemAdapter.toJson(writer, value_.mediagroup)
        writer.name("headgroup")
        listOfHeadItemAdapter.toJson(writer, value_.headgroup)
        writer.endObject()
    }
}
