/*
 * Reads a JSON object into Team and writes one back under the same names. Names are matched by
 * index against a five-entry option list, values are held in nullable locals until the object
 * ends, and then Team is built in one call. All five properties are required, so a null value
 * fails at once and a missing one fails after the object is read. The images object is read and
 * written by the Images adapter that the Moshi instance provides.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [Team] under its JSON names; a required field that is missing or null fails the
 * parse, unknown names are skipped.
 */
class TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {
    /**
     * The option order fixes the indexes used by the when branches: 0 id, 1 name, 2 name_short, 3
     * abbreviation, 4 images.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "name_short", "abbreviation", "images")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String adapter serves name, name_short and abbreviation.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Nested images are delegated to Moshi, which must be able to supply an adapter for Images or
     * construction of this adapter fails.
     */
    private val imagesAdapter: JsonAdapter<Images> = moshi.adapter(Images::class.java, emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(Team)"

    override fun fromJson(reader: JsonReader): Team {
        var id: Int? = null
        var name: String? = null
        var nameShort: String? = null
        var abbreviation: String? = null
        var images: Images? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> nameShort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameShort", "name_short", reader)
                3 -> abbreviation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abbreviation", "abbreviation", reader)
                // A null images object fails here, just like a null string field.
                4 -> images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key fails with both its Kotlin and JSON name; for example a team object
        // without "abbreviation" fails naming abbreviation.
        return Team(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nameShort = nameShort ?: throw Util.missingProperty("nameShort", "name_short", reader),
            abbreviation = abbreviation ?: throw Util.missingProperty("abbreviation", "abbreviation", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    /**
     * Writes all five names in option order, with images as a nested object.
     */
    override fun toJson(writer: JsonWriter, value_: Team?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name_short")
        stringAdapter.toJson(writer, value_.nameShort)
        writer.name("abbreviation")
        stringAdapter.toJson(writer, value_.abbreviation)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
