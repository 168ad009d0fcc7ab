/*
 * Converts TeamTeaser objects to and from JSON objects through Moshi. fromJson matches each key
 * against the options list and reads its value with one of five delegate adapters taken from the
 * Moshi instance at construction. It then copies the collected values onto a TeamTeaser made with
 * its no-arg constructor. toJson writes the same fifteen keys back in the same order. Keys outside
 * the list are skipped on read and never written.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.TeamTranslations
import com.bradara.feature.common.datamodels.general.Gender

class TeamTeaserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamTeaser>() {
    /**
     * The position of each name here is the index that selectName returns and that the when
     * branches in fromJson switch on, so adding, removing or reordering a key means renumbering
     * those branches; a name not in the list yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "teamId",
            "teamTranslations",
            "teamDisplayName",
            "teamInternationalName",
            "teamLogoUrl",
            "teamMediumLogoUrl",
            "teamBigLogoUrl",
            "teamCountryCode",
            "teamShirtColour",
            "teamTypeIsNational",
            "teamIsPlaceHolder",
            "teamGender",
            "teamCompetitionId",
            "teamSeasonYear",
            "teamPhase",
        )

    /**
     * Nullable String delegate shared by every optional text field: teamId, the three logo URLs,
     * country code, shirt colour, competition id, season year and phase; the field name passed is
     * teamId although the adapter serves all of them.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "teamId")

    private val teamTranslationsAdapter: JsonAdapter<TeamTranslations?> =
        moshi.adapter(TeamTranslations::class.java, emptySet(), "teamTranslations")

    /**
     * Non-null String delegate used for teamDisplayName and teamInternationalName; fromJson pairs
     * it with an elvis throw so that a JSON null for either key fails the parse.
     */
    private val displayNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "teamDisplayName")

    /**
     * Delegate for the primitive boolean type, shared by teamTypeIsNational and teamIsPlaceHolder.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            java.lang.Boolean.TYPE,
            emptySet(),
            "teamTypeIsNational",
        )

    private val genderAdapter: JsonAdapter<Gender?> =
        moshi.adapter(Gender::class.java, emptySet(), "teamGender")

    override fun fromJson(reader: JsonReader): TeamTeaser {
        reader.beginObject()
        var teamId: String? = null
        var teamTranslations: TeamTranslations? = null
        var teamDisplayName: String? = null
        var teamInternationalName: String? = null
        var teamLogoUrl: String? = null
        var teamMediumLogoUrl: String? = null
        var teamBigLogoUrl: String? = null
        var teamCountryCode: String? = null
        var teamShirtColour: String? = null
        var teamTypeIsNational: Boolean? = null
        var teamIsPlaceHolder: Boolean? = null
        var teamGender: Gender? = null
        var teamCompetitionId: String? = null
        var teamSeasonYear: String? = null
        var teamPhase: String? = null

        // One flag per nullable field, named by its options index, records that the key appeared
        // even if its value was null, so an explicit null overwrites the TeamTeaser default while
        // an absent key leaves it; indexes 2, 3, 9 and 10 have no flag because their locals can
        // only be non-null once read.
        var isSet0 = false
        var isSet1 = false
        var isSet4 = false
        var isSet5 = false
        var isSet6 = false
        var isSet7 = false
        var isSet8 = false
        var isSet11 = false
        var isSet12 = false
        var isSet13 = false
        var isSet14 = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value, however deeply nested, must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key is read again and the last value wins.
                    teamId = stringAdapter.fromJson(reader)
                    isSet0 = true
                }

                1 -> {
                    teamTranslations = teamTranslationsAdapter.fromJson(reader)
                    isSet1 = true
                }

                2 -> {
                    // A JSON null here throws a JsonDataException naming the key and the reader's
                    // path; an absent key is not an error.
                    teamDisplayName = displayNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teamDisplayName", "teamDisplayName", reader)
                }

                3 -> {
                    teamInternationalName =
                        displayNameAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("teamInternationalName", "teamInternationalName", reader)
                }

                4 -> {
                    teamLogoUrl = stringAdapter.fromJson(reader)
                    isSet4 = true
                }

                5 -> {
                    teamMediumLogoUrl = stringAdapter.fromJson(reader)
                    isSet5 = true
                }

                6 -> {
                    teamBigLogoUrl = stringAdapter.fromJson(reader)
                    isSet6 = true
                }

                7 -> {
                    teamCountryCode = stringAdapter.fromJson(reader)
                    isSet7 = true
                }

                8 -> {
                    teamShirtColour = stringAdapter.fromJson(reader)
                    isSet8 = true
                }

                9 -> {
                    teamTypeIsNational =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("teamTypeIsNational", "teamTypeIsNational", reader)
                }

                10 -> {
                    teamIsPlaceHolder = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teamIsPlaceHolder", "teamIsPlaceHolder", reader)
                }

                11 -> {
                    teamGender = genderAdapter.fromJson(reader)
                    isSet11 = true
                }

                12 -> {
                    teamCompetitionId = stringAdapter.fromJson(reader)
                    isSet12 = true
                }

                13 -> {
                    teamSeasonYear = stringAdapter.fromJson(reader)
                    isSet13 = true
                }

                14 -> {
                    teamPhase = stringAdapter.fromJson(reader)
                    isSet14 = true
                }
            }
        }
        reader.endObject()
        // Example: for {"teamId":null,"teamDisplayName":"A"} teamId becomes null because isSet0 is
        // true, teamDisplayName becomes A, and every other property keeps the value TeamTeaser()
        // gave it.
        return TeamTeaser().also { teaser ->
            if (isSet0) {
                teaser.teamId = teamId
            }
            if (isSet1) {
                teaser.teamTranslations = teamTranslations
            }
            // For the non-nullable fields a missing key leaves the local null, so the elvis falls
            // back to the constructed teaser's own value.
            teaser.teamDisplayName = teamDisplayName ?: teaser.teamDisplayName
            teaser.teamInternationalName = teamInternationalName ?: teaser.teamInternationalName
            if (isSet4) {
                teaser.teamLogoUrl = teamLogoUrl
            }
            if (isSet5) {
                teaser.teamMediumLogoUrl = teamMediumLogoUrl
            }
            if (isSet6) {
                teaser.teamBigLogoUrl = teamBigLogoUrl
            }
            if (isSet7) {
                teaser.teamCountryCode = teamCountryCode
            }
            if (isSet8) {
                teaser.teamShirtColour = teamShirtColour
            }
            teaser.teamTypeIsNational = teamTypeIsNational ?: teaser.teamTypeIsNational
            teaser.teamIsPlaceHolder = teamIsPlaceHolder ?: teaser.teamIsPlaceHolder

            if (isSet11) {
                teaser.teamGender = teamGender
            }
            if (isSet12) {
                teaser.teamCompetitionId = teamCompetitionId
            }
            if (isSet13) {
                teaser.teamSeasonYear = teamSeasonYear
            }
            if (isSet14) {
                teaser.teamPhase = teamPhase
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: TeamTeaser?,
    ) {
        // Throws instead of writing JSON null; callers that need null output wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in options order; for a null value, whether the key appears as null
        // or is dropped follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("teamId")
        stringAdapter.toJson(writer, value.teamId)
        writer.name("teamTranslations")
        teamTranslationsAdapter.toJson(writer, value.teamTranslations)
        writer.name("teamDisplayName")
        displayNameAdapter.toJson(writer, value.teamDisplayName)
        writer.name("teamInternationalName")
        displayNameAdapter.toJson(writer, value.teamInternationalName)
        writer.name("teamLogoUrl")
        stringAdapter.toJson(writer, value.teamLogoUrl)
        writer.name("teamMediumLogoUrl")
        stringAdapter.toJson(writer, value.teamMediumLogoUrl)
        writer.name("teamBigLogoUrl")
        stringAdapter.toJson(writer, value.teamBigLogoUrl)
        writer.name("teamCountryCode")
        stringAdapter.toJson(writer, value.teamCountryCode)
        writer.name("teamShirtColour")
        stringAdapter.toJson(writer, value.teamShirtColour)
        writer.name("teamTypeIsNational")
        booleanAdapter.toJson(writer, value.teamTypeIsNational)
        writer.name("teamIsPlaceHolder")
        booleanAdapter.toJson(writer, value.teamIsPlaceHolder)
        writer.name("teamGender")
        genderAdapter.toJson(writer, value.teamGender)
        writer.name("teamCompetitionId")
        stringAdapter.toJson(writer, value.teamCompetitionId)
        writer.name("teamSeasonYear")
        stringAdapter.toJson(writer, value.teamSeasonYear)
        writer.name("teamPhase")
        stringAdapter.toJson(writer, value.teamPhase)
        writer.endObject()
    }

    /**
     * The capacity 32 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(TeamTeaser)") }
}
