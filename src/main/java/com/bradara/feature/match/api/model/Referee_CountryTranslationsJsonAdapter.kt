/*
 * Reads and writes the single-key object holding a map of names as Referee.CountryTranslations,
 * with the map read by Moshi's map adapter for String keys and values. The name key must be
 * present and not null, and unknown keys are skipped.
 */
package com.bradara.feature.match.api.model

import com.bradara.android.core.api.match.model.Person
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [Referee.CountryTranslations] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class Referee_CountryTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<Referee.CountryTranslations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    /**
     * Because the type is non-null, the elvis in fromJson turns a JSON null into unexpectedNull.
     */
    private val adapterMapStringString: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(Referee.CountryTranslations)"

    override fun fromJson(reader: JsonReader): Referee.CountryTranslations {
        var name: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty map {"name":{}} is accepted and gives an empty map; only null or
                // absence fails.
                0 -> name = adapterMapStringString.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} reaches here with name still null and throws missingProperty for name.
        return Referee.CountryTranslations(
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Referee.CountryTranslations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        adapterMapStringString.toJson(writer, value_.name)
        writer.endObject()
    }
}
