/*
 * Converts League to and from JSON. Reading walks the object's names, keeps id and translations,
 * skips all other names, and checks id before building the League. Writing always emits both
 * names. Both inner adapters come from the Moshi instance passed in, so they follow the adapters
 * registered there.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [League] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class LeagueJsonAdapter(moshi: Moshi) : JsonAdapter<League>() {
    /**
     * selectName returns index 0 for id and 1 for translations, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "translations")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val adapterMapStringStringNullable: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "translations")

    override fun toString(): String = "GeneratedJsonAdapter(League)"

    override fun fromJson(reader: JsonReader): League {
        var id: String? = null
        var translations: Map<String, String>? = null
        // A translations key that is present, even with a null value, sets this flag; an absent
        // key leaves translations null, the same as the default.
        var translationsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id fails at once, while an absent id fails only after the whole object
                // has been read.
                0 -> id = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    translations = adapterMapStringStringNullable.fromJson(reader)
                    translationsSet = true
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields in the
                    // response do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return League(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            translations = if (translationsSet) translations else null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: League?) {
        if (value_ == null) {
            // Only non-null values can be written; wrapping this adapter with nullSafe is what
            // allows null to be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapterString.toJson(writer, value_.id)
        writer.name("translations")
        adapterMapStringStringNullable.toJson(writer, value_.translations)
        writer.endObject()
    }
}
