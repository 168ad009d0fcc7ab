/*
 * Reads one web container node, an optional title and a required attributes object, into
 * WebContainerNode and writes it back. fromJson keeps both values in locals while walking the
 * names and checks the required one only once the object is closed, so key order doesn't matter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [WebContainerNode] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class WebContainerNodeJsonAdapter(moshi: Moshi) : JsonAdapter<WebContainerNode>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "attributes")

    /**
     * A JSON null title stays null; only attributes is checked.
     */
    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val adapterWebContainerNodeAttributes: JsonAdapter<WebContainerNodeAttributes> =
        moshi.adapter(WebContainerNodeAttributes::class.java, emptySet(), "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(WebContainerNode)"

    override fun fromJson(reader: JsonReader): WebContainerNode {
        var title: String? = null
        var attributes: WebContainerNodeAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = adapterStringNullable.fromJson(reader)
                // An explicit null fails here at once; for example {"attributes":null} throws
                // before the rest of the object is read.
                1 -> attributes = adapterWebContainerNodeAttributes.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no attributes key, such as {"title":"A"}, is read to its end and then
        // fails when the node is built.
        return WebContainerNode(
            title = title,
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebContainerNode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        adapterStringNullable.toJson(writer, value_.title)
        writer.name("attributes")
        adapterWebContainerNodeAttributes.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
