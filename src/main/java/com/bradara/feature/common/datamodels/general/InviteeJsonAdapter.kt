/*
 * Reads and writes Invitee as a JSON object with five keys. teamId, competitionId and seasonYear
 * are required strings, while groupId and competitionName may be null or absent. fromJson fills
 * local variables in any key order and checks the required ones only after endObject. toJson
 * writes all five key names in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InviteeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Invitee>() {
    /**
     * The index order here matches the when branches in fromJson, running from 0 for teamId to 4
     * for competitionName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamId", "groupId",
        "competitionId", "seasonYear", "competitionName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "teamId")

    /**
     * Its result is stored as is. The results of stringAdapter are null-checked instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "groupId")

    /**
     * Map keys are decoded as Language through whatever adapter this Moshi instance holds for that
     * type.
     */
    private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language,
            String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
        String::class.java), emptySet(), "competitionName")

    public override fun toString(): String = "GeneratedJsonAdapter(Invitee)"

    override fun fromJson(reader: JsonReader): Invitee {
        var teamId: String? = null
        var groupId: String? = null
        var competitionId: String? = null
        var seasonYear: String? = null
        var competitionName: Map<Language, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // A result of -1 means an unknown key. Skipping both the name and the value
                    // lets the object carry extra fields without failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    teamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId",
                        "teamId", reader)
                }
                // An explicit null and a missing groupId key both leave groupId null.
                1 -> groupId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    competitionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionId",
                        "competitionId", reader)
                }
                3 -> {
                    seasonYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonYear",
                        "seasonYear", reader)
                }
                // Like groupId, a missing or null competitionName stays null, and
                // competitionNameForLang then falls back to an empty string.
                4 -> competitionName = nullableMapOfLanguageStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that never appeared raises missingProperty. For example, input holding
        // only teamId fails on competitionId, the next argument checked.
        return Invitee(
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
            groupId = groupId,
            competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
            seasonYear = seasonYear ?: throw Util.missingProperty("seasonYear", "seasonYear", reader),
            competitionName = competitionName
        )
    }

    override fun toJson(writer: JsonWriter, value_: Invitee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("teamId")
            stringAdapter.toJson(writer, value_.teamId)
            writer.name("groupId")
            nullableStringAdapter.toJson(writer, value_.groupId)
            writer.name("competitionId")
            stringAdapter.toJson(writer, value_.competitionId)
            writer.name("seasonYear")
            stringAdapter.toJson(writer, value_.seasonYear)
            writer.name("competitionName")
            nullableMapOfLanguageStringAdapter.toJson(writer, value_.competitionName)
            writer.endObject()
        }
    }
}
