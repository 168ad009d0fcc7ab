/*
 * Reads and writes Menu as a JSON object whose only recognized key is landing_menu. The list
 * itself is handed to a Moshi adapter for List<MenuSection>, which in turn handles each
 * MenuSection. Unknown keys are skipped, and a missing landing_menu leaves landingMenu null.
 * Writing always emits landing_menu, even when the list is null.
 */
package com.bradara.gaminghub.predictor.core.model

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
     * The parameterized List<MenuSection> type lets Moshi find the element adapter for
     * MenuSection.
     */
    private val nullableListOfMenuSectionAdapter: JsonAdapter<List<MenuSection>?> =
            moshi.adapter<List<MenuSection>?>(Types.newParameterizedType(List::class.java,
            MenuSection::class.java), emptySet(), "landingMenu")

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Menu").append(')') }

    override fun fromJson(reader: JsonReader): Menu {
        var landingMenu: List<MenuSection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If landing_menu appears twice, the later value overwrites the earlier one.
                0 -> landingMenu = nullableListOfMenuSectionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the key and its whole value keeps the reader on the next key,
                    // even when the value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Menu(
            landingMenu = landingMenu
        )
    }

    /**
     * A null Menu throws instead of being written; use nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: Menu?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("landing_menu")
        nullableListOfMenuSectionAdapter.toJson(writer, value.landingMenu)
        writer.endObject()
    }
}
