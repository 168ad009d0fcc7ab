/*
 * Converts ArticleDetailModel to and from JSON. fromJson reads the required "data" object through
 * the ArticleDetailData adapter and the optional "nodes" object through a Map<String,
 * ArticleDetailNode> adapter, skipping all other keys. It then builds the model, falling back to
 * an empty map for nodes. toJson writes both keys back.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ArticleDetailModel. data is required; absent or null nodes read as an empty map.
 */
class ArticleDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDetailModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "nodes")

    private val dataAdapter: JsonAdapter<ArticleDetailData> =
        moshi.adapter(ArticleDetailData::class.java, emptySet(), "data")

    /**
     * This adapter is nullable so that "nodes": null can be read without failing; the fallback to
     * emptyMap happens at construction.
     */
    private val nodesAdapter: JsonAdapter<Map<String, ArticleDetailNode>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, ArticleDetailNode::class.java), emptySet(), "nodes")

    override fun toString(): String = "GeneratedJsonAdapter(ArticleDetailModel)"

    override fun fromJson(reader: JsonReader): ArticleDetailModel {
        var data: ArticleDetailData? = null
        var nodes: Map<String, ArticleDetailNode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "data": null throws here; only an absent key reaches missingProperty
                // below.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                1 -> nodes = nodesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every argument is passed explicitly, so the empty map here does the work of the data
        // class default.
        return ArticleDetailModel(
            data = data ?: throw Util.missingProperty("data", "data", reader),
            nodes = nodes ?: emptyMap()
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleDetailModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("nodes")
        // nodes is never null after reading, so an empty map is written as an empty JSON object.
        nodesAdapter.toJson(writer, value_.nodes)
        writer.endObject()
    }
}
