/*
 * Converts a Search to and from a JSON object with Moshi. fromJson reads the four keys in any
 * order into local variables, using delegate adapters fetched once when the adapter is built, and
 * skips unknown keys. Only after the object closes does it check that each required field was
 * seen. toJson writes all four keys in a fixed order. The Moshi instance passed in supplies the
 * String and SearchStructuredFormatting adapters.
 */
package com.bradara.feature.map.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchJsonAdapter(moshi: Moshi) : JsonAdapter<Search>() {
    /**
     * The position of each name in this list is the number selectName returns and fromJson matches
     * on. Reordering the list without changing the when cases would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "place_id", "category", "structured_formatting")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * Both adapters hold the same Moshi String adapter. Only their handling differs: a null from
     * nullableStringAdapter is kept, while a null from stringAdapter is turned into an error by
     * the caller.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "place_id")
    private val searchStructuredFormattingAdapter: JsonAdapter<SearchStructuredFormatting> =
        moshi.adapter(SearchStructuredFormatting::class.java, emptySet(), "structured_formatting")

    override fun toString(): String = "GeneratedJsonAdapter(Search)"

    override fun fromJson(reader: JsonReader): Search {
        var description: String? = null
        var place_id: String? = null
        var category: String? = null
        var structured_formatting: SearchStructuredFormatting? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                // A JSON null for place_id fails at once with unexpectedNull. description, by
                // contrast, accepts null and also stays null when the key is absent.
                1 -> place_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id", "place_id", reader)
                2 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                3 -> structured_formatting = searchStructuredFormattingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("structured_formatting", "structured_formatting", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run after endObject, so a required key that never appeared is
        // reported here. For example, {"place_id":"x","category":"c"} fails on
        // structured_formatting.
        return Search(
            description = description,
            place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            structured_formatting = structured_formatting ?: throw Util.missingProperty("structured_formatting", "structured_formatting", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Search?) {
        if (value_ == null) {
            // Writing a null Search throws. Callers that must write null need the nullSafe wrapper
            // that the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("place_id")
        stringAdapter.toJson(writer, value_.place_id)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("structured_formatting")
        searchStructuredFormattingAdapter.toJson(writer, value_.structured_formatting)
        writer.endObject()
    }
}
