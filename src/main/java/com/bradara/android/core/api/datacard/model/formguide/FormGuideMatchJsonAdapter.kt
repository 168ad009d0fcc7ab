/*
 * Converts a FormGuideMatch to and from a JSON object with six required keys. fromJson reads the
 * object once, matches each key against options by position and hands the value to a per-type
 * adapter fetched from Moshi when the adapter is built. It collects the results in nullable
 * locals, then builds the match only after the object closes. A JSON null for a field fails right
 * away, while an absent key fails when the match is built. toJson writes the same six keys in a
 * fixed order through the same delegates.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.match.model.Competition

class FormGuideMatchJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuideMatch>() {

    /**
     * The position of each name here is the branch number in fromJson's when, so reordering this
     * list without changing those branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "homeTeam", "awayTeam", "kickOffTime", "score", "competition")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This single team adapter serves both homeTeam and awayTeam, in reading and in writing.
     */
    private val formGuideTeamAdapter: JsonAdapter<FormGuideTeam> =
        moshi.adapter(FormGuideTeam::class.java, emptySet(), "homeTeam")

    private val kickOffTimeAdapter: JsonAdapter<FormGuideMatch.KickOffTime> =
        moshi.adapter(FormGuideMatch.KickOffTime::class.java, emptySet(), "kickOffTime")

    private val scoreAdapter: JsonAdapter<FormGuideMatch.Score> =
        moshi.adapter(FormGuideMatch.Score::class.java, emptySet(), "score")

    private val competitionAdapter: JsonAdapter<Competition> =
        moshi.adapter(Competition::class.java, emptySet(), "competition")

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideMatch)"

    override fun fromJson(reader: JsonReader): FormGuideMatch {
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared; a duplicate key simply overwrites the earlier value.
        var id: String? = null
        var homeTeam: FormGuideTeam? = null
        var awayTeam: FormGuideTeam? = null
        var kickOffTime: FormGuideMatch.KickOffTime? = null
        var score: FormGuideMatch.Score? = null
        var competition: Competition? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index in options, or -1 for any key not listed.
            when (reader.selectName(options)) {
                // An explicit null, as in {"id": null}, throws unexpectedNull here, before the
                // rest of the object is read.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> homeTeam = formGuideTeamAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("homeTeam", "homeTeam", reader)
                2 -> awayTeam = formGuideTeamAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("awayTeam", "awayTeam", reader)
                3 -> kickOffTime = kickOffTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("kickOffTime", "kickOffTime", reader)
                4 -> score = scoreAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("score", "score", reader)
                5 -> competition = competitionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("competition", "competition", reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext and
                    // selectName calls would start from the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object lacking both id and score
        // reports id.
        return FormGuideMatch(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "homeTeam", reader),
            awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "awayTeam", reader),
            kickOffTime = kickOffTime ?: throw Util.missingProperty("kickOffTime", "kickOffTime", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader),
            competition = competition ?: throw Util.missingProperty("competition", "competition", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FormGuideMatch?) {
        // The value may not be null here; a nullable value must go through the nullSafe wrapper
        // that the message names.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are always written in this order, whatever order they had in the JSON that was
        // read.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("homeTeam")
        formGuideTeamAdapter.toJson(writer, value.homeTeam)
        writer.name("awayTeam")
        formGuideTeamAdapter.toJson(writer, value.awayTeam)
        writer.name("kickOffTime")
        kickOffTimeAdapter.toJson(writer, value.kickOffTime)
        writer.name("score")
        scoreAdapter.toJson(writer, value.score)
        writer.name("competition")
        competitionAdapter.toJson(writer, value.competition)
        writer.endObject()
    }
}
