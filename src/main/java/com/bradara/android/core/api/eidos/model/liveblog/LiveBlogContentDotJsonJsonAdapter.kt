/*
 * Converts between a JSON object and LiveBlogContentDotJson using Moshi. The value under the data
 * key is handed to the adapter Moshi supplies for LiveBlogContentJsonData. fromJson walks the
 * object's keys, keeps data and skips every other key. It rejects a missing or null data value.
 * toJson writes the single data key back.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveBlogContentDotJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveBlogContentDotJson>() {

    /**
     * Options lets selectName return an index (0 for data, -1 for anything else) instead of
     * comparing strings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val liveBlogContentJsonDataAdapter: JsonAdapter<LiveBlogContentJsonData> =
        moshi.adapter<LiveBlogContentJsonData>(
            LiveBlogContentJsonData::class.java,
            emptySet(),
            "data"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(LiveBlogContentDotJson)"
    }

    override fun fromJson(reader: JsonReader): LiveBlogContentDotJson {
        reader.beginObject()
        var data: LiveBlogContentJsonData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = liveBlogContentJsonDataAdapter.fromJson(reader)
                    if (data == null) {
                        // An explicit JSON null fails here, and an absent key fails after the
                        // loop. If data appears twice, the later value overwrites the earlier one.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    // Both calls are needed for an unknown key: skipName consumes the name and
                    // skipValue the whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveBlogContentDotJson(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveBlogContentDotJson?) {
        // Null is rejected rather than written as JSON null; wrapping this adapter with nullSafe()
        // allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        liveBlogContentJsonDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
