package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [GuidesPageLinkItem] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class GuidesPageLinkItemJsonAdapter(moshi: Moshi) : JsonAdapter<GuidesPageLinkItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nodeId")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nodeId")

    override fun toString(): String = "GeneratedJsonAdapter(GuidesPageLinkItem)"

    override fun fromJson(reader: JsonReader): GuidesPageLinkItem {
        var nodeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nodeId = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "nodeId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GuidesPageLinkItem(
            nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuidesPageLinkItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nodeId")
        adapterString.toJson(writer, value_.nodeId)
        writer.endObject()
    }
}
