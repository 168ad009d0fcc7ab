package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [GuidesPageLink] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class GuidesPageLinkJsonAdapter(moshi: Moshi) : JsonAdapter<GuidesPageLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val adapterListOfGuidesPageLinkItemNullable: JsonAdapter<List<GuidesPageLinkItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GuidesPageLinkItem::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(GuidesPageLink)"

    override fun fromJson(reader: JsonReader): GuidesPageLink {
        var items: List<GuidesPageLinkItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = adapterListOfGuidesPageLinkItemNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GuidesPageLink(
            items = items,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuidesPageLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        adapterListOfGuidesPageLinkItemNullable.toJson(writer, value_.items)
        writer.endObject()
    }
}
