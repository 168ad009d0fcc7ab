/*
 * Converts Group to and from JSON with Moshi. The constructor looks up one adapter per field type.
 * fromJson walks the object key by key into local variables and builds the Group only after the
 * closing brace, and toJson writes the same seven keys back in a fixed order. id, competitionId,
 * roundId and translations must be present and non-null; league, phase and seasonYear may be
 * absent.
 */
package com.bradara.feature.match.api.model

import com.bradara.android.core.api.match.model.League
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.match.model.Group.Translations as GroupTranslations

class GroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Group>() {
    /**
     * Positions here are what the when branches in fromJson match on, so reorder both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "competitionId", "roundId",
        "league", "translations", "phase", "seasonYear")

    /**
     * Shared by id, competitionId and roundId; the "id" name only labels lookup errors. Every
     * adapter is looked up during construction, so a Moshi that cannot supply one fails when this
     * adapter is built, not at the first read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "seasonYear")

    private val nullableLeagueAdapter: JsonAdapter<League?> = moshi.adapter(League::class.java,
        emptySet(), "league")

    private val translationsAdapter: JsonAdapter<GroupTranslations> =
        moshi.adapter(GroupTranslations::class.java, emptySet(), "translations")

    /**
     * Reads Group.Phase, the nested three-value enum, not the match-level Phase.
     */
    private val nullablePhaseAdapter: JsonAdapter<Group.Phase?> =
        moshi.adapter(Group.Phase::class.java, emptySet(), "phase")

    override fun toString(): String = "GeneratedJsonAdapter(Group)"

    /**
     * Example: an object with the three ids, translations and an unknown key "extra" yields a
     * Group whose league, phase and seasonYear are null, with extra skipped.
     */
    override fun fromJson(reader: JsonReader): Group {
        var id: String? = null
        var competitionId: String? = null
        var roundId: String? = null
        var league: League? = null
        var translations: GroupTranslations? = null
        var phase: Group.Phase? = null
        var seasonYear: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once with the key's path, while an absent key is caught
                // only after the loop; a repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> competitionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("competitionId", "competitionId", reader)
                2 -> roundId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundId", "roundId", reader)
                3 -> league = nullableLeagueAdapter.fromJson(reader)
                4 -> translations = translationsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("translations", "translations", reader)
                5 -> phase = nullablePhaseAdapter.fromJson(reader)
                6 -> seasonYear = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 without consuming the name, so the name and then its
                    // value are skipped to keep the reader in step with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported here, after endObject, so every key has been seen
        // first; optional fields pass through as null.
        return Group(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
            roundId = roundId ?: throw Util.missingProperty("roundId", "roundId", reader),
            league = league,
            translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
            phase = phase,
            seasonYear = seasonYear,
        )
    }

    /**
     * Null optionals go through nullValue, which the writer drops along with the name unless
     * serializeNulls is on; fromJson reads such absent keys back as null.
     */
    override fun toJson(writer: JsonWriter, value_: Group?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("competitionId")
        stringAdapter.toJson(writer, value_.competitionId)
        writer.name("roundId")
        stringAdapter.toJson(writer, value_.roundId)
        writer.name("league")
        nullableLeagueAdapter.toJson(writer, value_.league)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("phase")
        nullablePhaseAdapter.toJson(writer, value_.phase)
        writer.name("seasonYear")
        nullableStringAdapter.toJson(writer, value_.seasonYear)
        writer.endObject()
    }
}
