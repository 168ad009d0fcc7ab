/*
 * Converts a team's translated names into TeamTranslations and back. displayName and countryName
 * are each JSON objects mapping string keys to string values. displayName must be present and
 * non-null; countryName may be null or absent. Reading stops at the first invalid value by
 * throwing, so no partly built object is returned.
 */
package com.bradara.feature.stats.team.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [TeamTranslations] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class TeamTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<TeamTranslations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "countryName")

    /**
     * Both map adapters come from the same parameterized Map<String, String> type. They differ
     * only in the nullability their Kotlin type declares.
     */
    private val adapterMapStringString: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "displayName")

    private val adapterMapStringStringNullable: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "countryName")

    override fun toString(): String = "GeneratedJsonAdapter(TeamTranslations)"

    override fun fromJson(reader: JsonReader): TeamTranslations {
        var displayName: Map<String, String>? = null
        var countryName: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"displayName":{"a":"b"}} reads to displayName {a=b} with countryName
                // null. {"countryName":{}} fails below because displayName never appeared.
                0 -> displayName = adapterMapStringString.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                1 -> countryName = adapterMapStringStringNullable.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value lets extra fields in the response pass
                    // without breaking the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeamTranslations(
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            countryName = countryName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamTranslations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        adapterMapStringString.toJson(writer, value_.displayName)
        writer.name("countryName")
        adapterMapStringStringNullable.toJson(writer, value_.countryName)
        writer.endObject()
    }
}
