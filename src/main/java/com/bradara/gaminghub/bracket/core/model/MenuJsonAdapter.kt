/*
 * Parses and writes Menu as a JSON object with one optional key, landing_menu. Unlike
 * LanguageStruct, nothing is required: an absent key or a JSON null leaves landingMenu null, and
 * unknown keys are skipped.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MenuJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Menu>() {

    private val options: JsonReader.Options = JsonReader.Options.of("landing_menu")

    /**
     * List elements are parsed by whatever adapter moshi resolves for MenuSection.
     */
    private val nullableListOfMenuSectionAdapter: JsonAdapter<List<MenuSection>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MenuSection::class.java),
            emptySet(), "landingMenu")

    /**
     * 26 is the exact output length: 21 plus 4 for "Menu" plus 1.
     */
    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Menu").append(')') }

    override fun fromJson(reader: JsonReader): Menu {
        var landingMenu: List<MenuSection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, so a JSON null is accepted and stored as null.
                0 -> landingMenu = nullableListOfMenuSectionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Menu(
                landingMenu = landingMenu
        )
    }

    override fun toJson(writer: JsonWriter, value: Menu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("landing_menu")
        // The name is always written; for a null list, whether null appears or the name is dropped
        // depends on the writer's serializeNulls setting.
        nullableListOfMenuSectionAdapter.toJson(writer, value.landingMenu)
        writer.endObject()
    }
}
