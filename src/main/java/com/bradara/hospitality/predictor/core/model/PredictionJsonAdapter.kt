/*
 * Reads and writes Prediction objects as JSON objects with snake_case keys, using one adapter per
 * value type taken from the Moshi instance. fromJson collects the nine keys into nullable locals
 * in whatever order they arrive and skips unknown keys. After endObject it builds the Prediction,
 * failing on any required key that was absent. user_hash is the only key that may be null or
 * missing. toJson emits all nine keys in the order of the options table.
 */
package com.bradara.hospitality.predictor.core.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PredictionJsonAdapter(moshi: Moshi) : JsonAdapter<Prediction>() {

    /**
     * Position in this list is the index selectName returns and the matching when branch in
     * fromJson, e.g. "user_hash" is 2, so the list and the branches must be kept in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "user_hash",
        "home_team_score_half_time",
        "away_team_score_half_time",
        "home_team_score",
        "away_team_score",
        "correct_half_time",
        "correct_full_time",
    )

    /**
     * Shared by id and name, both of which must be non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Same String lookup as stringAdapter but typed nullable, so user_hash may be JSON null.
     */
    private val userHashAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userHash")

    /**
     * Reads and writes all four score fields; the label names only the first.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "homeTeamScoreHalfTime")

    /**
     * Handles both correct_half_time and correct_full_time.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "correctHalfTime")

    /**
     * A key repeated in the input keeps its last value. A required key explicitly set to null
     * fails at once with a JsonDataException naming the property and JSON key. A required key that
     * never appears is detected only after the object is closed.
     */
    override fun fromJson(reader: JsonReader): Prediction {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var userHash: String? = null
        var homeTeamScoreHalfTime: Int? = null
        var awayTeamScoreHalfTime: Int? = null
        var homeTeamScore: Int? = null
        var awayTeamScore: Int? = null
        var correctHalfTime: Boolean? = null
        var correctFullTime: Boolean? = null
        while (reader.hasNext()) {
            // -1 means the name matched nothing in options and was left unread, so that branch
            // skips the name and then its whole value.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                // Not checked: a null or absent user_hash leaves userHash null.
                2 -> userHash = userHashAdapter.fromJson(reader)
                3 -> {
                    homeTeamScoreHalfTime = intAdapter.fromJson(reader)
                    if (homeTeamScoreHalfTime == null) {
                        throw Util.unexpectedNull(
                            "homeTeamScoreHalfTime",
                            "home_team_score_half_time",
                            reader
                        )
                    }
                }

                4 -> {
                    awayTeamScoreHalfTime = intAdapter.fromJson(reader)
                    if (awayTeamScoreHalfTime == null) {
                        throw Util.unexpectedNull(
                            "awayTeamScoreHalfTime",
                            "away_team_score_half_time",
                            reader
                        )
                    }
                }

                5 -> {
                    homeTeamScore = intAdapter.fromJson(reader)
                    if (homeTeamScore == null) {
                        throw Util.unexpectedNull("homeTeamScore", "home_team_score", reader)
                    }
                }

                6 -> {
                    awayTeamScore = intAdapter.fromJson(reader)
                    if (awayTeamScore == null) {
                        throw Util.unexpectedNull("awayTeamScore", "away_team_score", reader)
                    }
                }

                7 -> {
                    correctHalfTime = booleanAdapter.fromJson(reader)
                    if (correctHalfTime == null) {
                        throw Util.unexpectedNull(
                            "correctHalfTime",
                            "correct_half_time",
                            reader
                        )
                    }
                }

                8 -> {
                    correctFullTime = booleanAdapter.fromJson(reader)
                    if (correctFullTime == null) {
                        throw Util.unexpectedNull(
                            "correctFullTime",
                            "correct_full_time",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object first means errors for absent keys are raised only on a completely
        // read object. The first missing key in constructor order wins, e.g. name is reported
        // before correct_full_time if both are missing.
        reader.endObject()
        return Prediction(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            userHash = userHash,
            homeTeamScoreHalfTime = homeTeamScoreHalfTime ?: throw Util.missingProperty(
                "homeTeamScoreHalfTime",
                "home_team_score_half_time",
                reader
            ),
            awayTeamScoreHalfTime = awayTeamScoreHalfTime ?: throw Util.missingProperty(
                "awayTeamScoreHalfTime",
                "away_team_score_half_time",
                reader
            ),
            homeTeamScore = homeTeamScore ?: throw Util.missingProperty(
                "homeTeamScore",
                "home_team_score",
                reader
            ),
            awayTeamScore = awayTeamScore ?: throw Util.missingProperty(
                "awayTeamScore",
                "away_team_score",
                reader
            ),
            correctHalfTime = correctHalfTime ?: throw Util.missingProperty(
                "correctHalfTime",
                "correct_half_time",
                reader
            ),
            correctFullTime = correctFullTime ?: throw Util.missingProperty(
                "correctFullTime",
                "correct_full_time",
                reader
            )
        )
    }

    /**
     * Throws on a null Prediction instead of writing JSON null; wrap with nullSafe() to allow
     * null. Every key is written each time, in options order, including user_hash.
     */
    override fun toJson(writer: JsonWriter, value_: Prediction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("user_hash")
        userHashAdapter.toJson(writer, value_.userHash)
        writer.name("home_team_score_half_time")
        intAdapter.toJson(writer, value_.homeTeamScoreHalfTime)
        writer.name("away_team_score_half_time")
        intAdapter.toJson(writer, value_.awayTeamScoreHalfTime)
        writer.name("home_team_score")
        intAdapter.toJson(writer, value_.homeTeamScore)
        writer.name("away_team_score")
        intAdapter.toJson(writer, value_.awayTeamScore)
        writer.name("correct_half_time")
        booleanAdapter.toJson(writer, value_.correctHalfTime)
        writer.name("correct_full_time")
        booleanAdapter.toJson(writer, value_.correctFullTime)
        writer.endObject()
    }

    /**
     * 32 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 10 for "Prediction"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Prediction").append(')')
    }
}
