package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [WebContainerNodeAttributes] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class WebContainerNodeAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<WebContainerNodeAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event")

    private val adapterAttributeEventNullable: JsonAdapter<AttributeEvent?> =
        moshi.adapter(AttributeEvent::class.java, emptySet(), "event")

    override fun toString(): String = "GeneratedJsonAdapter(WebContainerNodeAttributes)"

    override fun fromJson(reader: JsonReader): WebContainerNodeAttributes {
        var event: AttributeEvent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> event = adapterAttributeEventNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebContainerNodeAttributes(
            event = event,
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebContainerNodeAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        adapterAttributeEventNullable.toJson(writer, value_.event)
        writer.endObject()
    }
}
