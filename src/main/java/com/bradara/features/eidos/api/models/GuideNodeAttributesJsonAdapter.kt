/*
 * Maps a guide node's attributes object to GuideNodeAttributes using four delegate adapters, one
 * per key, all fetched from Moshi at construction. Types.newParameterizedType builds the List
 * types, so Moshi resolves element adapters for GuideSponsor, String and AttributeFootball. Only
 * "main" is required: reading fails if it is null or never appears. The three lists stay null when
 * absent or null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [GuideNodeAttributes] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class GuideNodeAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<GuideNodeAttributes>() {
    /**
     * The order of names fixes the indexes that selectName returns: 0 main, 1 sponsors, 2 tags, 3
     * stadiums. Reordering this list without changing the when branches would send values to the
     * wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("main", "sponsors", "tags", "stadiums")

    private val adapterMainAttributes: JsonAdapter<MainAttributes> =
        moshi.adapter(MainAttributes::class.java, emptySet(), "main")

    /**
     * The adapter is typed as nullable, so a JSON null yields null instead of an error. An empty
     * array still yields an empty list, not null.
     */
    private val adapterListOfGuideSponsorNullable: JsonAdapter<List<GuideSponsor>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GuideSponsor::class.java), emptySet(), "sponsors")

    private val adapterListOfStringNullable: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    private val adapterListOfAttributeFootballNullable: JsonAdapter<List<AttributeFootball>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AttributeFootball::class.java), emptySet(), "stadiums")

    override fun toString(): String = "GeneratedJsonAdapter(GuideNodeAttributes)"

    override fun fromJson(reader: JsonReader): GuideNodeAttributes {
        var main: MainAttributes? = null
        var sponsors: List<GuideSponsor>? = null
        var tags: List<String>? = null
        var stadiums: List<AttributeFootball>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> main = adapterMainAttributes.fromJson(reader) ?: throw Util.unexpectedNull("main", "main", reader)
                // There is no null check here because sponsors, tags and stadiums all accept null.
                // If a key repeats in the object, the loop keeps its last value.
                1 -> sponsors = adapterListOfGuideSponsorNullable.fromJson(reader)
                2 -> tags = adapterListOfStringNullable.fromJson(reader)
                3 -> stadiums = adapterListOfAttributeFootballNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "main" is detected only now, after the whole object has been consumed, so the
        // error's path is taken from the reader after the object is closed.
        return GuideNodeAttributes(
            main = main ?: throw Util.missingProperty("main", "main", reader),
            sponsors = sponsors,
            tags = tags,
            stadiums = stadiums,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuideNodeAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the four keys in the same order they are read. Null lists are passed to their
        // nullable adapters as null.
        writer.beginObject()
        writer.name("main")
        adapterMainAttributes.toJson(writer, value_.main)
        writer.name("sponsors")
        adapterListOfGuideSponsorNullable.toJson(writer, value_.sponsors)
        writer.name("tags")
        adapterListOfStringNullable.toJson(writer, value_.tags)
        writer.name("stadiums")
        adapterListOfAttributeFootballNullable.toJson(writer, value_.stadiums)
        writer.endObject()
    }
}
