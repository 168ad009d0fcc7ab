/*
 * Turns a JSON team object into a Team and back. Reading matches each name against options and
 * stores the value in a local variable, skips names it does not know along with their values, and
 * builds the Team only after the closing brace, when the required id can be checked. Writing emits
 * the seven names in a fixed order through three delegate adapters, which are created once when
 * this adapter is constructed.
 */
package com.bradara.feature.stats.team.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlinx.parcelize.Parcelize

/**
 * Reads and writes [Team] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {
    /**
     * Each name's position here is its case number in fromJson. Reordering or inserting a name
     * means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "internationalName", "countryCode", "translations", "bigLogoUrl", "mediumLogoUrl", "logoUrl")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "teamId")

    /**
     * This one nullable String adapter is shared by all five optional string fields.
     */
    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fallbackName")

    private val adapterTeamTranslationsNullable: JsonAdapter<TeamTranslations?> =
        moshi.adapter(TeamTranslations::class.java, emptySet(), "translations")

    override fun toString(): String = "GeneratedJsonAdapter(Team)"

    override fun fromJson(reader: JsonReader): Team {
        var teamId: String? = null
        var fallbackName: String? = null
        var code: String? = null
        var translations: TeamTranslations? = null
        var bigLogoUrl: String? = null
        var mediumLogoUrl: String? = null
        var logoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails here straight away. An id that is absent fails only
                // after the object has ended.
                0 -> teamId = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "id", reader)
                // Optional fields accept null. If a name appears twice, the later value overwrites
                // the earlier one.
                1 -> fallbackName = adapterStringNullable.fromJson(reader)
                2 -> code = adapterStringNullable.fromJson(reader)
                3 -> translations = adapterTeamTranslationsNullable.fromJson(reader)
                4 -> bigLogoUrl = adapterStringNullable.fromJson(reader)
                5 -> mediumLogoUrl = adapterStringNullable.fromJson(reader)
                6 -> logoUrl = adapterStringNullable.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unknown name, and both the name and its value
                    // are skipped so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"52","logoUrl":null} yields a Team with teamId "52" and every other field
        // null.
        return Team(
            teamId = teamId ?: throw Util.missingProperty("teamId", "id", reader),
            fallbackName = fallbackName,
            code = code,
            translations = translations,
            bigLogoUrl = bigLogoUrl,
            mediumLogoUrl = mediumLogoUrl,
            logoUrl = logoUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Team?) {
        if (value_ == null) {
            // Null is rejected here rather than written. Wrapping the adapter with nullSafe()
            // handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapterString.toJson(writer, value_.teamId)
        writer.name("internationalName")
        adapterStringNullable.toJson(writer, value_.fallbackName)
        writer.name("countryCode")
        adapterStringNullable.toJson(writer, value_.code)
        writer.name("translations")
        adapterTeamTranslationsNullable.toJson(writer, value_.translations)
        writer.name("bigLogoUrl")
        adapterStringNullable.toJson(writer, value_.bigLogoUrl)
        writer.name("mediumLogoUrl")
        adapterStringNullable.toJson(writer, value_.mediumLogoUrl)
        writer.name("logoUrl")
        adapterStringNullable.toJson(writer, value_.logoUrl)
        writer.endObject()
    }
}
