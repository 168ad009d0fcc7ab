/*
 * Converts the WebContentDataZones JSON object to and from the model. The only key read or written
 * is the optional string "pageTemplate". fromJson matches each key against the options table,
 * keeps the last pageTemplate value seen and skips any other key. toJson always writes the key.
 * Both directions use one String adapter that Moshi supplies at construction.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebContentDataZonesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebContentDataZones>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageTemplate")

    private val pageTemplateAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "pageTemplate",
        )

    override fun toString(): String = "GeneratedJsonAdapter(WebContentDataZones)"

    override fun fromJson(reader: JsonReader): WebContentDataZones {
        var pageTemplate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null, or a missing key, leaves pageTemplate null without an error.
                0 -> pageTemplate = pageTemplateAdapter.fromJson(reader)
                -1 -> {
                    // Index -1 means an unknown key; its name and whole value are skipped so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WebContentDataZones(
            pageTemplate = pageTemplate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        zones: WebContentDataZones?,
    ) {
        if (zones == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("pageTemplate")
        pageTemplateAdapter.toJson(writer, zones.pageTemplate)
        writer.endObject()
    }
}
