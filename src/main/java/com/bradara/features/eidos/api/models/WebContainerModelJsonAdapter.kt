/*
 * Reads the JSON object holding a web container's nodes into WebContainerModel and writes it back.
 * The single key "nodes" is required: fromJson fails at once if its value is null, and after
 * closing the object if it never appeared, each time with Moshi's JsonDataException carrying the
 * reader's path.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [WebContainerModel] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class WebContainerModelJsonAdapter(moshi: Moshi) : JsonAdapter<WebContainerModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nodes")

    /**
     * The map adapter reads the object under "nodes" key by key, handing each value to the adapter
     * Moshi resolves for WebContainerNode; an empty object {} gives an empty map and passes.
     */
    private val adapterMapStringWebContainerNode: JsonAdapter<Map<String, WebContainerNode>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, WebContainerNode::class.java), emptySet(), "nodes")

    override fun toString(): String = "GeneratedJsonAdapter(WebContainerModel)"

    override fun fromJson(reader: JsonReader): WebContainerModel {
        var nodes: Map<String, WebContainerNode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nodes = adapterMapStringWebContainerNode.fromJson(reader) ?: throw Util.unexpectedNull("nodes", "nodes", reader)
                -1 -> {
                    // Other keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebContainerModel(
            nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebContainerModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nodes")
        adapterMapStringWebContainerNode.toJson(writer, value_.nodes)
        writer.endObject()
    }
}
