/*
 * Reads a JSON object into Images by matching each name against a fixed option list and writes one
 * back under the same names. Reading keeps each field in a nullable local until the object ends,
 * then builds Images in one step. A property that is present but null fails at once; one that
 * never appears fails only after the whole object has been read.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [Images] under its JSON names; a required field that is missing or null fails the
 * parse, unknown names are skipped.
 */
class ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<Images>() {
    /**
     * selectName returns the index of the matching name here, so 0 is small and 1 is medium; the
     * order must match the when branches below, or values land in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("small", "medium")

    /**
     * One String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "small")

    override fun toString(): String = "GeneratedJsonAdapter(Images)"

    override fun fromJson(reader: JsonReader): Images {
        var small: String? = null
        var medium: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "small": null fails here, before the rest of the object is read.
                0 -> small = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("small", "small", reader)
                1 -> medium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium", "medium", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and fails as a missing property, which
        // names both the Kotlin and the JSON name.
        return Images(
            small = small ?: throw Util.missingProperty("small", "small", reader),
            medium = medium ?: throw Util.missingProperty("medium", "medium", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Images?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, in the same order as the options.
        writer.beginObject()
        writer.name("small")
        stringAdapter.toJson(writer, value_.small)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.endObject()
    }
}
