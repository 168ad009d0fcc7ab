/*
 * Converts Config to and from a JSON object with a single optional menu field, passing the menu
 * value to a nullable Menu adapter taken from Moshi. Unknown keys are skipped, and both a missing
 * menu and a null menu yield a Config whose menu is null.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Config>() {
    private val options: JsonReader.Options = JsonReader.Options.of("menu")

    private val nullableMenuAdapter: JsonAdapter<Menu?> = moshi.adapter<Menu?>(Menu::class.java,
        emptySet(), "menu")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter").append('(').append("Config").append(')')
    }

    override fun fromJson(reader: JsonReader): Config {
        reader.beginObject()
        var menu: Menu? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Unlike required fields, there is no null check here, so a JSON null is stored as
                // it is.
                0 -> menu = nullableMenuAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Config(
            menu = menu
        )
    }

    override fun toJson(writer: JsonWriter, value_: Config?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menu")
        // A null menu still has its name written, and the value is left to the nullable adapter.
        nullableMenuAdapter.toJson(writer, value_.menu)
        writer.endObject()
    }
}
