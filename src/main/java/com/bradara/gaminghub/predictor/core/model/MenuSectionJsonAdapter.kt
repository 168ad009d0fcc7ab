/*
 * Reads and writes MenuSection as a JSON object with the keys identifier and editorial_tag, using
 * one nullable String adapter for both. A missing key or a JSON null leaves the matching field
 * null. Unknown keys are skipped along with their whole value. Writing always emits both keys in
 * the same order, and null fields are still written.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MenuSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuSection>() {
    /**
     * In fromJson's when, index 0 maps to identifier and index 1 maps to editorial_tag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "editorial_tag")

    /**
     * The adapter is nullable, so either key may hold JSON null without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "identifier")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("MenuSection").append(')') }

    override fun fromJson(reader: JsonReader): MenuSection {
        var identifier: String? = null
        var editorialTag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = nullableStringAdapter.fromJson(reader)
                // A repeated key keeps only the last value read.
                1 -> editorialTag = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue discard the unmatched key and its value, so the
                    // loop continues at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MenuSection(
            identifier = identifier,
            editorialTag = editorialTag
        )
    }

    /**
     * A null MenuSection throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: MenuSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value.identifier)
        writer.name("editorial_tag")
        nullableStringAdapter.toJson(writer, value.editorialTag)
        writer.endObject()
    }
}
