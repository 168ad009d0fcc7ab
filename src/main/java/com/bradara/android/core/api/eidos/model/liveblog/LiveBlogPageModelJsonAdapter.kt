/*
 * Converts between a JSON object with the keys "data" and "nodes" and a LiveBlogPageModel. It uses
 * child adapters that it asks the given Moshi for once, at construction. fromJson reads the
 * object's keys in one pass, matches each key by index in the options table, hands the value to
 * the matching child adapter and skips unknown keys. Only after the object is closed does it build
 * the model, and data is required. toJson always writes both keys, in the same order.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveBlogPageModelJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBlogPageModel>() {
    /**
     * Index 0 is "data" and index 1 is "nodes", and the when branches in fromJson rely on these
     * positions.
     */
    private val options = JsonReader.Options.of("data", "nodes")
    /**
     * Not nullable, unlike the nodes adapter, so that a null "data" can be rejected.
     */
    private val liveBlogModelAdapter = moshi.adapter<LiveBlogModel>(LiveBlogModel::class.java, emptySet(), "data")
    private val nullableMapOfStringLiveBlogNodeAdapter =
        moshi.adapter<Map<String, LiveBlogNode>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                LiveBlogNode::class.java
            ),
            emptySet(),
            "nodes"
        )

    override fun toString(): String = "GeneratedJsonAdapter(LiveBlogPageModel)"

    override fun fromJson(reader: JsonReader): LiveBlogPageModel {
        var data: LiveBlogModel? = null
        var nodes: Map<String, LiveBlogNode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "data" fails here, at once, instead of at construction; if the
                // key appears twice, the last value wins.
                0 -> data = liveBlogModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                // Null is allowed, so both an explicit null and a missing key leave nodes null.
                1 -> nodes = nullableMapOfStringLiveBlogNodeAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value must be skipped so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "data" never appeared, construction throws with the reader's path, after the whole
        // object has been consumed.
        val responsePage = LiveBlogPageModel(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                nodes = nodes
            )
        return responsePage
    }

    override fun toJson(writer: JsonWriter, value_: LiveBlogPageModel?) {
        // A null top-level value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        liveBlogModelAdapter.toJson(writer, value_.data)
        writer.name("nodes")
        nullableMapOfStringLiveBlogNodeAdapter.toJson(writer, value_.nodes)
        writer.endObject()
    }
}
