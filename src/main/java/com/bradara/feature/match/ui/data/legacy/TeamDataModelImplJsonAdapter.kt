/*
 * Converts TeamDataModelImpl to and from a flat JSON object with one key per constructor property.
 * The constructor asks Moshi once for the String, Boolean, Gender and Confederation adapters it
 * needs. fromJson reads keys in any order into nullable locals and builds the object only after
 * the whole object has been consumed. It throws when a required property is null or absent. toJson
 * writes the same keys in a fixed order, so its output can be read back by fromJson.
 */
package com.bradara.feature.match.ui.data.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.Gender

class TeamDataModelImplJsonAdapter(moshi: Moshi) : JsonAdapter<TeamDataModelImpl>() {

    /**
     * selectName returns the index of the matching key in this list: 0 for teamDataModelId up to
     * 13 for teamPhase, or -1 for anything else. The when branches in fromJson depend on this
     * order, so a key inserted in the middle shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamDataModelId", "teamDisplayName", "teamNameInternational", "teamCodeCountry", "teamIsNationalTeam", "teamIsPlaceholder", "teamLogoUrl", "teamMediumLogoUrl", "teamBigLogoUrl", "teamCompetitionId", "teamGender", "teamConfederation", "teamSeasonYear", "teamPhase")
    /**
     * The third argument is the property name Moshi uses in error messages. This one adapter reads
     * and writes every required string field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "teamDataModelId")
    /**
     * This adapter is typed nullable, so a JSON null is returned as null instead of being caught
     * by an elvis throw. It is used for the five optional string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "teamNameInternational")
    /**
     * Used for both flags. A JSON null makes fromJson return null, which the branches below turn
     * into unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "teamIsNationalTeam")
    private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(), "teamGender")
    /**
     * Confederation is the only optional non-string field; a null or absent value leaves the
     * property null.
     */
    private val confederationAdapter: JsonAdapter<Confederation?> = moshi.adapter(Confederation::class.java, emptySet(), "teamConfederation")

    override fun fromJson(reader: JsonReader): TeamDataModelImpl? {
        // Every local starts null, meaning "not seen yet", so the constructor call can tell
        // missing required keys apart. If a key repeats, the later value overwrites the earlier
        // one.
        var teamDataModelId: String? = null
        var teamDisplayName: String? = null
        var teamNameInternational: String? = null
        var teamCodeCountry: String? = null
        var teamIsNationalTeam: Boolean? = null
        var teamIsPlaceholder: Boolean? = null
        var teamLogoUrl: String? = null
        var teamMediumLogoUrl: String? = null
        var teamBigLogoUrl: String? = null
        var teamCompetitionId: String? = null
        var teamGender: Gender? = null
        var teamConfederation: Confederation? = null
        var teamSeasonYear: String? = null
        var teamPhase: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with unexpectedNull. An
                // absent key fails only after the loop, with missingProperty.
                0 -> teamDataModelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamDataModelId", "teamDataModelId", reader)
                1 -> teamDisplayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamDisplayName", "teamDisplayName", reader)
                // Optional fields take a JSON null as null and stay null when the key is absent.
                2 -> teamNameInternational = nullableStringAdapter.fromJson(reader)
                3 -> teamCodeCountry = nullableStringAdapter.fromJson(reader)
                4 -> teamIsNationalTeam = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamIsNationalTeam", "teamIsNationalTeam", reader)
                5 -> teamIsPlaceholder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamIsPlaceholder", "teamIsPlaceholder", reader)
                6 -> teamLogoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamLogoUrl", "teamLogoUrl", reader)
                7 -> teamMediumLogoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamMediumLogoUrl", "teamMediumLogoUrl", reader)
                8 -> teamBigLogoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamBigLogoUrl", "teamBigLogoUrl", reader)
                9 -> teamCompetitionId = nullableStringAdapter.fromJson(reader)
                // Gender is required, so a null here fails even though the enum adapter itself
                // could return null.
                10 -> teamGender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamGender", "teamGender", reader)
                11 -> teamConfederation = confederationAdapter.fromJson(reader)
                12 -> teamSeasonYear = nullableStringAdapter.fromJson(reader)
                13 -> teamPhase = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra keys in the
                    // JSON, such as ones added by a newer writer, do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before building. Otherwise the reader would still be inside it
        // when the caller continues.
        reader.endObject()

        // Required fields still null here were never present. For example, JSON with every key
        // except teamGender throws missingProperty for teamGender, while optional fields such as
        // teamPhase simply pass on as null.
        return TeamDataModelImpl(
            teamDataModelId ?: throw Util.missingProperty("teamDataModelId", "teamDataModelId", reader),
            teamDisplayName ?: throw Util.missingProperty("teamDisplayName", "teamDisplayName", reader),
            teamNameInternational,
            teamCodeCountry,
            teamIsNationalTeam ?: throw Util.missingProperty("teamIsNationalTeam", "teamIsNationalTeam", reader),
            teamIsPlaceholder ?: throw Util.missingProperty("teamIsPlaceholder", "teamIsPlaceholder", reader),
            teamLogoUrl ?: throw Util.missingProperty("teamLogoUrl", "teamLogoUrl", reader),
            teamMediumLogoUrl ?: throw Util.missingProperty("teamMediumLogoUrl", "teamMediumLogoUrl", reader),
            teamBigLogoUrl ?: throw Util.missingProperty("teamBigLogoUrl", "teamBigLogoUrl", reader),
            teamCompetitionId,
            teamGender ?: throw Util.missingProperty("teamGender", "teamGender", reader),
            teamConfederation,
            teamSeasonYear,
            teamPhase
        )
    }

    override fun toJson(writer: JsonWriter, value: TeamDataModelImpl?) {
        // This adapter never writes a null object itself. Callers that need one use Moshi's
        // nullSafe() wrapper, which handles null before this method is reached.
        val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Each key is written with the same spelling as in options, which is what lets fromJson
        // map it back to the same property.
        writer.name("teamDataModelId")
        stringAdapter.toJson(writer, value_.teamDataModelId)
        writer.name("teamDisplayName")
        stringAdapter.toJson(writer, value_.teamDisplayName)
        writer.name("teamNameInternational")
        nullableStringAdapter.toJson(writer, value_.teamNameInternational)
        writer.name("teamCodeCountry")
        nullableStringAdapter.toJson(writer, value_.teamCodeCountry)
        writer.name("teamIsNationalTeam")
        booleanAdapter.toJson(writer, value_.teamIsNationalTeam)
        writer.name("teamIsPlaceholder")
        booleanAdapter.toJson(writer, value_.teamIsPlaceholder)
        writer.name("teamLogoUrl")
        stringAdapter.toJson(writer, value_.teamLogoUrl)
        writer.name("teamMediumLogoUrl")
        stringAdapter.toJson(writer, value_.teamMediumLogoUrl)
        writer.name("teamBigLogoUrl")
        stringAdapter.toJson(writer, value_.teamBigLogoUrl)
        writer.name("teamCompetitionId")
        // Nullable fields go through nullableStringAdapter, so a null competition id is handed to
        // the writer as a JSON null rather than throwing.
        nullableStringAdapter.toJson(writer, value_.teamCompetitionId)
        writer.name("teamGender")
        genderAdapter.toJson(writer, value_.teamGender)
        writer.name("teamConfederation")
        confederationAdapter.toJson(writer, value_.teamConfederation)
        writer.name("teamSeasonYear")
        nullableStringAdapter.toJson(writer, value_.teamSeasonYear)
        writer.name("teamPhase")
        nullableStringAdapter.toJson(writer, value_.teamPhase)
        writer.endObject()
    }

    /**
     * Fixed label that names the adapter's target type, shown when the adapter is printed or
     * appears in logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TeamDataModelImpl)"
}
