/*
 * Reads and writes a JSON object with the keys "mediagroup" and "content" as a
 * LiveBlogNodeDocument, passing each value to a list adapter that is obtained from Moshi once, at
 * construction. fromJson accepts the keys in any order, keeps the last value of a repeated key,
 * ignores other keys and leaves an absent key null. toJson always writes both keys, mediagroup
 * first, whatever order they were read in.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.android.core.api.eidos.model.PhotoContentItem

class LiveBlogNodeDocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveBlogNodeDocument>() {
    /**
     * The position of each name is the index selectName returns, so it must line up with the when
     * branches in fromJson: 0 is mediagroup and 1 is content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediagroup", "content")

    private val nullableListOfPhotoContentItemAdapter: JsonAdapter<List<PhotoContentItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhotoContentItem::class.java),
        emptySet(), "mediagroup")

    private val nullableListOfContentItemAdapter: JsonAdapter<List<ContentItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java),
        emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(LiveBlogNodeDocument)"

    override fun fromJson(reader: JsonReader): LiveBlogNodeDocument {
        var mediagroup: List<PhotoContentItem>? = null
        var content: List<ContentItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mediagroup = nullableListOfPhotoContentItemAdapter.fromJson(reader)
                1 -> content = nullableListOfContentItemAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // before its value; for {"id":5} both "id" and the 5 are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveBlogNodeDocument(
            mediagroup = mediagroup,
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveBlogNodeDocument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mediagroup")
        nullableListOfPhotoContentItemAdapter.toJson(writer, value_.mediagroup)
        writer.name("content")
        nullableListOfContentItemAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
