package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [GuidesNavigation] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class GuidesNavigationJsonAdapter(moshi: Moshi) : JsonAdapter<GuidesNavigation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageLink")

    private val adapterGuidesPageLinkNullable: JsonAdapter<GuidesPageLink?> =
        moshi.adapter(GuidesPageLink::class.java, emptySet(), "pageLink")

    override fun toString(): String = "GeneratedJsonAdapter(GuidesNavigation)"

    override fun fromJson(reader: JsonReader): GuidesNavigation {
        var pageLink: GuidesPageLink? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pageLink = adapterGuidesPageLinkNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GuidesNavigation(
            pageLink = pageLink,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuidesNavigation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageLink")
        adapterGuidesPageLinkNullable.toJson(writer, value_.pageLink)
        writer.endObject()
    }
}
