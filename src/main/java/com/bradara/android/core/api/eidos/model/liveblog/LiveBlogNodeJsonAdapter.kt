/*
 * Maps a live-blog node object with the keys "sys", "attributes" and "files" to LiveBlogNode,
 * decoding each part with its own adapter, which is looked up from Moshi when this adapter is
 * built. fromJson takes the keys in any order, lets a repeated key overwrite the earlier value,
 * skips unknown keys and passes null for any missing part, so a node of {} yields three nulls.
 * toJson always writes the three keys in the order sys, attributes, files.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiveBlogNodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveBlogNode>() {
    /**
     * The indices 0, 1 and 2 that selectName returns follow this order and must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sys", "attributes", "files")

    private val nullableLiveBlogNodeSysAdapter: JsonAdapter<LiveBlogNodeSys?> =
        moshi.adapter(LiveBlogNodeSys::class.java, emptySet(), "sys")

    private val nullableLiveBlogNodeAttributesAdapter: JsonAdapter<LiveBlogNodeAttributes?> =
        moshi.adapter(LiveBlogNodeAttributes::class.java, emptySet(), "attributes")

    private val nullableLiveBlogNodeFilesAdapter: JsonAdapter<LiveBlogNodeFiles?> =
        moshi.adapter(LiveBlogNodeFiles::class.java, emptySet(), "files")

    override fun toString(): String = "GeneratedJsonAdapter(LiveBlogNode)"

    override fun fromJson(reader: JsonReader): LiveBlogNode {
        var sys: LiveBlogNodeSys? = null
        var attributes: LiveBlogNodeAttributes? = null
        var files: LiveBlogNodeFiles? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sys = nullableLiveBlogNodeSysAdapter.fromJson(reader)
                1 -> attributes = nullableLiveBlogNodeAttributesAdapter.fromJson(reader)
                2 -> files = nullableLiveBlogNodeFilesAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name stays unread after selectName, so skipName consumes it and
                    // skipValue discards its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveBlogNode(
            sys = sys,
            attributes = attributes,
            files = files
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveBlogNode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sys")
        nullableLiveBlogNodeSysAdapter.toJson(writer, value_.sys)
        writer.name("attributes")
        nullableLiveBlogNodeAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("files")
        nullableLiveBlogNodeFilesAdapter.toJson(writer, value_.files)
        writer.endObject()
    }
}
