package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [GuidesContent] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class GuidesContentJsonAdapter(moshi: Moshi) : JsonAdapter<GuidesContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("navigation")

    private val adapterGuidesNavigation: JsonAdapter<GuidesNavigation> =
        moshi.adapter(GuidesNavigation::class.java, emptySet(), "navigation")

    override fun toString(): String = "GeneratedJsonAdapter(GuidesContent)"

    override fun fromJson(reader: JsonReader): GuidesContent {
        var navigation: GuidesNavigation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> navigation = adapterGuidesNavigation.fromJson(reader) ?: throw Util.unexpectedNull("navigation", "navigation", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GuidesContent(
            navigation = navigation ?: throw Util.missingProperty("navigation", "navigation", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuidesContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("navigation")
        adapterGuidesNavigation.toJson(writer, value_.navigation)
        writer.endObject()
    }
}
