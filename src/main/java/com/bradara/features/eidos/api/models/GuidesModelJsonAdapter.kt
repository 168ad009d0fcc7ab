/*
 * Reads the guides page model. The "content" object goes to the GuidesContent adapter, and "nodes"
 * goes to a Map<String, GuideNode> adapter that Moshi builds from the parameterized type, keyed by
 * the object names in the JSON. Both keys are required and must be non-null. Writing emits them in
 * the same order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [GuidesModel] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class GuidesModelJsonAdapter(moshi: Moshi) : JsonAdapter<GuidesModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "nodes")

    private val adapterGuidesContent: JsonAdapter<GuidesContent> =
        moshi.adapter(GuidesContent::class.java, emptySet(), "content")

    /**
     * Map keys come from the JSON object's names. A duplicate name makes Moshi's map adapter throw
     * rather than keep one entry.
     */
    private val adapterMapOfStringGuideNode: JsonAdapter<Map<String, GuideNode>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, GuideNode::class.java), emptySet(), "nodes")

    override fun toString(): String = "GeneratedJsonAdapter(GuidesModel)"

    override fun fromJson(reader: JsonReader): GuidesModel {
        var content: GuidesContent? = null
        var nodes: Map<String, GuideNode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = adapterGuidesContent.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                // An empty nodes object gives an empty map, which passes; only null or absence
                // fails.
                1 -> nodes = adapterMapOfStringGuideNode.fromJson(reader) ?: throw Util.unexpectedNull("nodes", "nodes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When neither key is present, content is checked first, so the error names content.
        return GuidesModel(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuidesModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        adapterGuidesContent.toJson(writer, value_.content)
        writer.name("nodes")
        adapterMapOfStringGuideNode.toJson(writer, value_.nodes)
        writer.endObject()
    }
}
