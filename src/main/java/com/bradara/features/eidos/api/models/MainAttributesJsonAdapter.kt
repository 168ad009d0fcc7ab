/*
 * Maps a flat JSON object of up to seven optional string fields onto MainAttributes and back.
 * fromJson fills one local per field while walking the object's names, then builds the instance
 * once the object is closed, so a JSON null and an absent key both end as null and none is
 * required. toJson writes all seven names in a fixed order through one shared string adapter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [MainAttributes] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class MainAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<MainAttributes>() {
    /**
     * The index of each name here picks the branch in fromJson's when, so this order must match
     * cases 0 to 6; for example "kind" is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "headline", "subtitle", "section", "kind", "pageSection", "sponsorTrackingId")

    /**
     * One nullable String adapter serves all seven fields, since they share the type and carry no
     * qualifiers.
     */
    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(MainAttributes)"

    override fun fromJson(reader: JsonReader): MainAttributes {
        var title: String? = null
        var headline: String? = null
        var subtitle: String? = null
        var section: String? = null
        var kind: String? = null
        var pageSection: String? = null
        var sponsorTrackingId: String? = null
        reader.beginObject()
        // A name not in options gives -1, and both name and value are skipped, so an unknown key
        // is passed over whole even if its value is a nested object; a repeated known key
        // overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = adapterStringNullable.fromJson(reader)
                1 -> headline = adapterStringNullable.fromJson(reader)
                2 -> subtitle = adapterStringNullable.fromJson(reader)
                3 -> section = adapterStringNullable.fromJson(reader)
                4 -> kind = adapterStringNullable.fromJson(reader)
                5 -> pageSection = adapterStringNullable.fromJson(reader)
                6 -> sponsorTrackingId = adapterStringNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MainAttributes(
            title = title,
            headline = headline,
            subtitle = subtitle,
            section = section,
            kind = kind,
            pageSection = pageSection,
            sponsorTrackingId = sponsorTrackingId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MainAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // Whether a null field is written as a JSON null or dropped with its name follows the
        // writer's serializeNulls setting.
        adapterStringNullable.toJson(writer, value_.title)
        writer.name("headline")
        adapterStringNullable.toJson(writer, value_.headline)
        writer.name("subtitle")
        adapterStringNullable.toJson(writer, value_.subtitle)
        writer.name("section")
        adapterStringNullable.toJson(writer, value_.section)
        writer.name("kind")
        adapterStringNullable.toJson(writer, value_.kind)
        writer.name("pageSection")
        adapterStringNullable.toJson(writer, value_.pageSection)
        writer.name("sponsorTrackingId")
        adapterStringNullable.toJson(writer, value_.sponsorTrackingId)
        writer.endObject()
    }
}
