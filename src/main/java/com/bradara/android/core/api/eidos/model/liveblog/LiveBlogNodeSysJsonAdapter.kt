/*
 * Reads the "type" value of a sys object through Moshi's adapter for ContentType and builds
 * LiveBlogNodeSys from it, leaving type null when the key is absent; toJson writes the single
 * "type" key back.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.android.core.api.eidos.model.ContentType

class LiveBlogNodeSysJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveBlogNodeSys>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val nullableContentTypeAdapter: JsonAdapter<ContentType?> =
        moshi.adapter(ContentType::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(LiveBlogNodeSys)"

    override fun fromJson(reader: JsonReader): LiveBlogNodeSys {
        var type: ContentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "type" appears more than once, the last occurrence wins, because each match
                // overwrites this variable.
                0 -> type = nullableContentTypeAdapter.fromJson(reader)
                -1 -> {
                    // Other keys, such as "id" in {"id":1,"type":...}, are dropped, name and then
                    // value, so the loop moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveBlogNodeSys(
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveBlogNodeSys?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableContentTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
