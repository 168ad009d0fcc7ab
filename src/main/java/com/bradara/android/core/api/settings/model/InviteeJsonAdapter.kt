/*
 * Reads and writes Invitee as a JSON object with five required keys. fromJson collects each known
 * key into a local and skips unknown keys. It builds the Invitee only after the object ends, so
 * keys may appear in any order. The two delegate adapters come from the Moshi instance passed in
 * and are shared by every call. toJson emits the five keys in a fixed order.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.helpmodels.Language

/**
 * ```
 * // The generated code below is derived from this model class:
 * @JsonClass(generateAdapter = true)
 * class Invitee(
 *     val teamId: String,
 *     val groupId: String,
 *     val competitionId: String,
 *     val seasonYear: String,
 *     val competitionName: Map<Language, String>
 * )
 * ```
 */
class InviteeJsonAdapter(moshi: Moshi) : JsonAdapter<Invitee>() {
    public override fun toString(): String = "GeneratedJsonAdapter(Invitee)"

    /**
     * The order of names here fixes the indexes selectName returns below: teamId is 0 and
     * competitionName is 4, so reordering one without the other assigns values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamId", "groupId",
            "competitionId", "seasonYear", "competitionName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "teamId")

    /**
     * The map adapter is built from the passed Moshi instance, so how Language keys convert
     * depends on the adapters registered there.
     */
    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> =
            moshi.adapter<Map<Language, String>>(Types.newParameterizedType(MutableMap::class.java,
            Language::class.java, String::class.java), emptySet(), "competitionName")

    override fun fromJson(reader: JsonReader): Invitee {
        var teamId: String? = null
        var groupId: String? = null
        var competitionId: String? = null
        var seasonYear: String? = null
        var competitionName: Map<Language, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value fails here at once; if a key repeats, the
                // later value overwrites the earlier one.
                0 -> teamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "teamId", "teamId", reader)
                1 -> groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "groupId", "groupId", reader)
                2 -> competitionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "competitionId", "competitionId", reader)
                3 -> seasonYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "seasonYear", "seasonYear", reader)
                4 -> competitionName = mapOfLanguageStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("competitionName", "competitionName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here: an object lacking, say, seasonYear reaches this point with
        // that local still null and throws missingProperty, even when the other four keys were
        // fine.
        return Invitee(
                teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
                groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
                competitionId = competitionId ?: throw Util.missingProperty("competitionId",
                        "competitionId", reader),
                seasonYear = seasonYear ?: throw Util.missingProperty("seasonYear", "seasonYear",
                        reader),
                competitionName = competitionName ?: throw Util.missingProperty("competitionName",
                        "competitionName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Invitee?) {
        // A null Invitee is rejected rather than written as JSON null, so this adapter alone
        // cannot serialize a nullable Invitee value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamId")
        stringAdapter.toJson(writer, value.teamId)
        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("competitionId")
        stringAdapter.toJson(writer, value.competitionId)
        writer.name("seasonYear")
        stringAdapter.toJson(writer, value.seasonYear)
        writer.name("competitionName")
        // The whole map, keys included, is handed to the Moshi map adapter.
        mapOfLanguageStringAdapter.toJson(writer, value.competitionName)
        writer.endObject()
    }
}
