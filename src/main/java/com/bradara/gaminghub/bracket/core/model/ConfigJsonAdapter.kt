/*
 * Reads and writes Config as a JSON object with one optional menu key, handing the menu's contents
 * to Moshi's Menu adapter.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
    private val options = JsonReader.Options.of("menu")
    private val nullableMenuAdapter = moshi.adapter<Menu>(Menu::class.java, emptySet(), "menu")
    override fun toString(): String {
        return buildString(28) { append("GeneratedJsonAdapter(Config)") }
    }

    override fun fromJson(reader: JsonReader): Config {
        reader.beginObject()
        var menu: Menu? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than menu are skipped by both name and value, so extra fields in
                    // the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // There is no null check, so an absent or null menu gives Config(null), and a
                // repeated menu key keeps the last value.
                0 -> menu = nullableMenuAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Config(menu)
    }

    override fun toJson(writer: JsonWriter, value: Config?) {
        // A null Config throws instead of being written as JSON null; wrap the adapter with
        // nullSafe for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menu")
        nullableMenuAdapter.toJson(writer, value.menu)
        writer.endObject()
    }
}
