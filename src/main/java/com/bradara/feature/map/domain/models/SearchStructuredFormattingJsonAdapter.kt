/*
 * Converts a SearchStructuredFormatting, the type of Search's structured_formatting field, to and
 * from JSON with Moshi. Both keys must be present and non-null strings. fromJson accepts them in
 * any order, skips any other key, and fails when either is null or missing. toJson always writes
 * main_text, then secondary_text.
 */
package com.bradara.feature.map.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchStructuredFormattingJsonAdapter(moshi: Moshi) : JsonAdapter<SearchStructuredFormatting>() {
    /**
     * Index 0 is main_text and index 1 is secondary_text. These are the case numbers fromJson
     * matches on, so this list and the when cases must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("main_text", "secondary_text")
    /**
     * A single String adapter serves both fields. The name passed here is only the first field's
     * name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "main_text")

    override fun toString(): String = "GeneratedJsonAdapter(SearchStructuredFormatting)"

    override fun fromJson(reader: JsonReader): SearchStructuredFormatting {
        var main_text: String? = null
        var secondary_text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in either field throws unexpectedNull straight away, rather than
                // waiting for the missing-property check.
                0 -> main_text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main_text", "main_text", reader)
                1 -> secondary_text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondary_text", "secondary_text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing check runs after the whole object is read. For example, {"main_text":"A"}
        // fails on secondary_text.
        return SearchStructuredFormatting(
            main_text = main_text ?: throw Util.missingProperty("main_text", "main_text", reader),
            secondary_text = secondary_text ?: throw Util.missingProperty("secondary_text", "secondary_text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchStructuredFormatting?) {
        if (value_ == null) {
            // A null value cannot be written. Wrap the adapter with nullSafe to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("main_text")
        stringAdapter.toJson(writer, value_.main_text)
        writer.name("secondary_text")
        stringAdapter.toJson(writer, value_.secondary_text)
        writer.endObject()
    }
}
