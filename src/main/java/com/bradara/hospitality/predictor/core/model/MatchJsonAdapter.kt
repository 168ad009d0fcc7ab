/*
 * Converts Match objects to and from JSON objects with snake_case keys, passing each nested value
 * to an adapter taken from the Moshi instance at construction. fromJson walks the object once and
 * matches each key by index against the options table. It stores the values in nullable locals and
 * builds the Match only after endObject, so a required key that is absent is reported after the
 * whole object is read. winner_team and user_prediction are the only keys that may be null or
 * absent; the other nine are required. toJson writes all eleven keys in a fixed order.
 */
package com.bradara.hospitality.predictor.core.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class MatchJsonAdapter(moshi: Moshi) : JsonAdapter<Match>() {

    /**
     * The position of each name here is the number selectName returns and the when branch in
     * fromJson that handles it, e.g. "status" is 2. Reordering or inserting a name therefore means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "start_at",
        "status",
        "home_team_score_half_time",
        "away_team_score_half_time",
        "home_team_score",
        "away_team_score",
        "home_team",
        "away_team",
        "winner_team",
        "user_prediction",
    )

    /**
     * Adapters are chosen per type, not per property: this one reads and writes all five Int
     * fields, and the last argument only labels it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Serves both start_at and status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startAt")

    private val teamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.java, emptySet(), "homeTeam")

    /**
     * Comes from the same Team lookup as teamAdapter; only its declared type differs, which lets
     * fromJson take a null winner_team without a check.
     */
    private val nullableTeamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(), "winnerTeam")

    private val predictionAdapter: JsonAdapter<Prediction?> = moshi.adapter(Prediction::class.java, emptySet(), "userPrediction")

    /**
     * A key repeated in the input keeps its last value, because each occurrence overwrites the
     * local. A required key explicitly set to null fails at once with a JsonDataException naming
     * both the Kotlin property and the JSON key. A required key that never appears fails only
     * after the object is closed.
     */
    override fun fromJson(reader: JsonReader): Match {
        reader.beginObject()
        var id: Int? = null
        var startAt: String? = null
        var status: String? = null
        var homeTeamScoreHalfTime: Int? = null
        var awayTeamScoreHalfTime: Int? = null
        var homeTeamScore: Int? = null
        var awayTeamScore: Int? = null
        var homeTeam: Team? = null
        var awayTeam: Team? = null
        var winnerTeam: Team? = null
        var userPrediction: Prediction? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, which is why
            // the -1 branch calls skipName before skipValue. For example, an extra "venue" key is
            // dropped along with its value, however deeply nested that value is.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    startAt = stringAdapter.fromJson(reader)
                    if (startAt == null) {
                        throw Util.unexpectedNull("startAt", "start_at", reader)
                    }
                }

                2 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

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
                    homeTeam = teamAdapter.fromJson(reader)
                    if (homeTeam == null) {
                        throw Util.unexpectedNull("homeTeam", "home_team", reader)
                    }
                }

                8 -> {
                    awayTeam = teamAdapter.fromJson(reader)
                    if (awayTeam == null) {
                        throw Util.unexpectedNull("awayTeam", "away_team", reader)
                    }
                }

                // No null check here: a null or omitted winner_team or user_prediction simply
                // leaves its local at null.
                9 -> winnerTeam = nullableTeamAdapter.fromJson(reader)
                10 -> userPrediction = predictionAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before validation, so the missingProperty checks below run on
        // a fully read object. They report the first missing key in constructor order, e.g. id
        // before status when both are absent.
        reader.endObject()
        return Match(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            startAt = startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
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
            homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "home_team", reader),
            awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "away_team", reader),
            winnerTeam = winnerTeam,
            userPrediction = userPrediction
        )
    }

    /**
     * A null Match is rejected rather than written as JSON null; callers need nullSafe() for that.
     * All eleven keys are written every time, in options order, with nested teams and the
     * prediction handed to their own adapters.
     */
    override fun toJson(writer: JsonWriter, value_: Match?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("start_at")
        stringAdapter.toJson(writer, value_.startAt)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("home_team_score_half_time")
        intAdapter.toJson(writer, value_.homeTeamScoreHalfTime)
        writer.name("away_team_score_half_time")
        intAdapter.toJson(writer, value_.awayTeamScoreHalfTime)
        writer.name("home_team_score")
        intAdapter.toJson(writer, value_.homeTeamScore)
        writer.name("away_team_score")
        intAdapter.toJson(writer, value_.awayTeamScore)
        writer.name("home_team")
        teamAdapter.toJson(writer, value_.homeTeam)
        writer.name("away_team")
        teamAdapter.toJson(writer, value_.awayTeam)
        writer.name("winner_team")
        nullableTeamAdapter.toJson(writer, value_.winnerTeam)
        writer.name("user_prediction")
        predictionAdapter.toJson(writer, value_.userPrediction)
        writer.endObject()
    }

    /**
     * Capacity 27 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 5
     * for "Match" and 1 for ")".
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Match").append(')')
    }
}
