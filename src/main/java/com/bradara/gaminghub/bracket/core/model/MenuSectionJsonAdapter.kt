/*
 * Parses and writes MenuSection as a JSON object with two optional string keys. fromJson matches
 * keys by their index in options, leaves a field null when its key is absent or null, skips any
 * other key, and never throws for missing data. toJson writes both keys in a fixed order, even
 * when a value is null.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MenuSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuSection>() {

    /**
     * Position 0 maps to identifier and 1 to editorial_tag in fromJson's when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier",
            "editorial_tag")

    /**
     * The one nullable string adapter serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "identifier")

    /**
     * 33 is the exact output length: 21 plus 11 for "MenuSection" plus 1.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("MenuSection").append(')') }

    override fun fromJson(reader: JsonReader): MenuSection {
        var identifier: String? = null
        var editorialTag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = nullableStringAdapter.fromJson(reader)
                1 -> editorialTag = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, the name and then its value are both consumed so the
                    // reader stays aligned on the next name.
                    reader.skipName()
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

    override fun toJson(writer: JsonWriter, value: MenuSection?) {
        if (value == null) {
            // A null section itself is rejected; only its fields may be null.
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
