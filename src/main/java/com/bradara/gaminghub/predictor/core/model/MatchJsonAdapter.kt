/*
 * Converts Match objects to and from JSON with Moshi, using one delegate adapter per property
 * type, resolved once in the constructor and reused on every call. fromJson reads the object's
 * keys in any order and maps each to an index in a fixed name table. It keeps each value in a
 * local, checks afterwards that every required value was seen, builds Match through its
 * constructor and then assigns the remaining mutable properties. toJson writes the same 25
 * snake_case keys in table order, so its output uses the key set that fromJson reads.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchJsonAdapter(moshi: Moshi) : JsonAdapter<Match>() {
    /**
     * selectName returns a key's position in this list, or -1 for a key not listed, and fromJson
     * branches on that number: for example "status" is at index 2 and "opponent_prediction" at
     * index 24. Inserting a name anywhere but the end shifts every later index, so the when
     * branches must be renumbered to match.
     */
    private val options = JsonReader.Options.of("id", "winner_team_id", "status", "home_team_score", "away_team_score", "home_team_pen_score", "away_team_pen_score", "home_team_agg_score", "away_team_agg_score", "related_match_score", "leg_number", "points_count_finished", "tbc", "start_at", "match_id", "predictable", "has_penalties", "has_extra_time", "match_friends", "phase", "home_team", "away_team", "prediction_types", "prediction", "opponent_prediction")
    /**
     * One adapter is shared by every non-null Int property; the third argument only labels the
     * lookup with a property name and does not limit where the adapter is used.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * The boxed Integer type lets a JSON null come back as Kotlin null; this serves winnerTeamId,
     * both aggregate scores and legNumber.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "winnerTeamId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Resolves the same String type as stringAdapter; the two differ only in how fromJson treats
     * their results, since values read through this one are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "relatedMatchScore")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "pointsCountFinished")
    private val nullableMatchFriendsAdapter: JsonAdapter<MatchFriends> = moshi.adapter(MatchFriends::class.java, emptySet(), "matchFriends")
    private val nullableTeamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.java, emptySet(), "homeTeam")
    /**
     * Types.newParameterizedType builds the List<PredictionType> type, so Moshi resolves a list
     * adapter that delegates each element to the PredictionType adapter.
     */
    private val listOfPredictionTypeAdapter: JsonAdapter<List<PredictionType>> = moshi.adapter(Types.newParameterizedType(List::class.java, PredictionType::class.java), emptySet(), "predictionTypes")
    private val nullablePredictionAdapter: JsonAdapter<Prediction> = moshi.adapter(Prediction::class.java, emptySet(), "prediction")

    override fun toString(): String {
        return StringBuilder(27).append("GeneratedJsonAdapter(Match)").toString()
    }

    /**
     * Expects the reader to be at the start of a JSON object and consumes it through the closing
     * brace. A required key that holds null or is absent stops parsing with the exception built by
     * Util, naming both the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): Match {
        reader.beginObject()
        // Each local starts as null, meaning the key has not been seen yet; for required
        // properties that null is what the checks after the loop look for.
        var id: Int? = null
        var winnerTeamId: Int? = null
        var awayTeamScore: Int? = null
        var homeTeamPenScore: Int? = null
        var awayTeamPenScore: Int? = null
        var pointsCountFinished: Boolean? = null
        var tbc: Boolean? = null
        var matchId: Int? = null
        var predictable: Boolean? = null
        var hasPenalties: Boolean? = null
        var hasExtraTime: Boolean? = null
        var awayTeam: Team? = null
        var homeTeam: Team? = null
        var status: String? = null
        var homeTeamAggScore: Int? = null
        var awayTeamAggScore: Int? = null
        var relatedMatchScore: String? = null
        var legNumber: Int? = null
        var startAt: String? = null
        var matchFriends: MatchFriends? = null
        var phase: String? = null
        var predictionTypes: List<PredictionType>? = null
        var prediction: Prediction? = null
        var predictionOpponent: Prediction? = null
        // Properties outside the constructor are only assigned when present in the JSON
        var homeTeamSet = false
        var awayTeamSet = false
        var predictionSet = false
        var predictionOpponentSet = false
        var homeTeamScore: Int? = null
        // A key that appears twice is read twice, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, including any nested object or array,
                    // must be consumed so the reader stops on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A required value is checked right after it is read, so an explicit JSON null
                    // fails here with unexpectedNull rather than later with missingProperty.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                // Nullable properties take whatever is read, so an explicit null and an absent key
                // both leave null and cannot be told apart afterwards.
                1 -> winnerTeamId = nullableIntAdapter.fromJson(reader)
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                3 -> {
                    homeTeamScore = intAdapter.fromJson(reader)
                    if (homeTeamScore == null) {
                        throw Util.unexpectedNull("homeTeamScore", "home_team_score", reader)
                    }
                }

                4 -> {
                    awayTeamScore = intAdapter.fromJson(reader)
                    if (awayTeamScore == null) {
                        throw Util.unexpectedNull("awayTeamScore", "away_team_score", reader)
                    }
                }

                5 -> {
                    homeTeamPenScore = intAdapter.fromJson(reader)
                    if (homeTeamPenScore == null) {
                        throw Util.unexpectedNull("homeTeamPenScore", "home_team_pen_score", reader)
                    }
                }

                6 -> {
                    awayTeamPenScore = intAdapter.fromJson(reader)
                    if (awayTeamPenScore == null) {
                        throw Util.unexpectedNull("awayTeamPenScore", "away_team_pen_score", reader)
                    }
                }

                7 -> homeTeamAggScore = nullableIntAdapter.fromJson(reader)
                8 -> awayTeamAggScore = nullableIntAdapter.fromJson(reader)
                9 -> relatedMatchScore = nullableStringAdapter.fromJson(reader)
                10 -> legNumber = nullableIntAdapter.fromJson(reader)
                11 -> {
                    pointsCountFinished = booleanAdapter.fromJson(reader)
                    if (pointsCountFinished == null) {
                        throw Util.unexpectedNull("pointsCountFinished", "points_count_finished", reader)
                    }
                }

                12 -> {
                    tbc = booleanAdapter.fromJson(reader)
                    if (tbc == null) {
                        throw Util.unexpectedNull("tbc", "tbc", reader)
                    }
                }

                13 -> {
                    startAt = stringAdapter.fromJson(reader)
                    if (startAt == null) {
                        throw Util.unexpectedNull("startAt", "start_at", reader)
                    }
                }

                14 -> {
                    matchId = intAdapter.fromJson(reader)
                    if (matchId == null) {
                        throw Util.unexpectedNull("matchId", "match_id", reader)
                    }
                }

                15 -> {
                    predictable = booleanAdapter.fromJson(reader)
                    if (predictable == null) {
                        throw Util.unexpectedNull("predictable", "predictable", reader)
                    }
                }

                16 -> {
                    hasPenalties = booleanAdapter.fromJson(reader)
                    if (hasPenalties == null) {
                        throw Util.unexpectedNull("hasPenalties", "has_penalties", reader)
                    }
                }

                17 -> {
                    hasExtraTime = booleanAdapter.fromJson(reader)
                    if (hasExtraTime == null) {
                        throw Util.unexpectedNull("hasExtraTime", "has_extra_time", reader)
                    }
                }

                // matchFriends and phase go to the constructor, so a missing key simply passes
                // null.
                18 -> matchFriends = nullableMatchFriendsAdapter.fromJson(reader)
                19 -> phase = nullableStringAdapter.fromJson(reader)
                20 -> {
                    // The flag records that the key was present even when its value is null, so an
                    // explicit null still replaces the value Match starts with, while an absent
                    // key leaves that value alone.
                    homeTeam = nullableTeamAdapter.fromJson(reader)
                    homeTeamSet = true
                }

                21 -> {
                    awayTeam = nullableTeamAdapter.fromJson(reader)
                    awayTeamSet = true
                }

                22 -> {
                    // An explicit null is rejected, but an absent key is allowed; after
                    // construction the list then falls back to whatever Match already holds.
                    predictionTypes = listOfPredictionTypeAdapter.fromJson(reader)
                    if (predictionTypes == null) {
                        throw Util.unexpectedNull("predictionTypes", "prediction_types", reader)
                    }
                }

                23 -> {
                    // Same presence tracking as homeTeam, applied to the user's own prediction.
                    prediction = nullablePredictionAdapter.fromJson(reader)
                    predictionSet = true
                }

                24 -> {
                    // The JSON key is opponent_prediction while the property is
                    // predictionOpponent, so the table name and the property name differ in word
                    // order.
                    predictionOpponent = nullablePredictionAdapter.fromJson(reader)
                    predictionOpponentSet = true
                }
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object continues
        // from the right place.
        reader.endObject()
        // Null here can only mean the key never appeared, because a JSON null for it would have
        // thrown inside the loop. These checks run in a fixed order, so when several keys are
        // missing only the first in this sequence is reported.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (homeTeamScore == null) {
            throw Util.missingProperty("homeTeamScore", "home_team_score", reader)
        }
        if (awayTeamScore == null) {
            throw Util.missingProperty("awayTeamScore", "away_team_score", reader)
        }
        if (homeTeamPenScore == null) {
            throw Util.missingProperty("homeTeamPenScore", "home_team_pen_score", reader)
        }
        if (awayTeamPenScore == null) {
            throw Util.missingProperty("awayTeamPenScore", "away_team_pen_score", reader)
        }
        if (pointsCountFinished == null) {
            throw Util.missingProperty("pointsCountFinished", "points_count_finished", reader)
        }
        if (tbc == null) {
            throw Util.missingProperty("tbc", "tbc", reader)
        }
        if (startAt == null) {
            throw Util.missingProperty("startAt", "start_at", reader)
        }
        if (matchId == null) {
            throw Util.missingProperty("matchId", "match_id", reader)
        }
        if (predictable == null) {
            throw Util.missingProperty("predictable", "predictable", reader)
        }
        if (hasPenalties == null) {
            throw Util.missingProperty("hasPenalties", "has_penalties", reader)
        }
        if (hasExtraTime == null) {
            throw Util.missingProperty("hasExtraTime", "has_extra_time", reader)
        }
        // By this point every required local has passed its null check, so Kotlin smart-casts them
        // to non-null for the constructor.
        val match = Match(
            id = id,
            winnerTeamId = winnerTeamId,
            status = status,
            homeTeamScore = homeTeamScore,
            awayTeamScore = awayTeamScore,
            homeTeamPenScore = homeTeamPenScore,
            awayTeamPenScore = awayTeamPenScore,
            homeTeamAggScore = homeTeamAggScore,
            awayTeamAggScore = awayTeamAggScore,
            relatedMatchScore = relatedMatchScore,
            legNumber = legNumber,
            pointsCountFinished = pointsCountFinished,
            tbc = tbc,
            startAt = startAt,
            matchId = matchId,
            predictable = predictable,
            hasPenalties = hasPenalties,
            hasExtraTime = hasExtraTime,
            matchFriends = matchFriends,
            phase = phase
        )
        // Assigned only when the key was present, so absence keeps the value set during
        // construction.
        if (homeTeamSet) {
            match.homeTeam = homeTeam
        }
        if (awayTeamSet) {
            match.awayTeam = awayTeam
        }
        // When the key was absent this reads back the list Match already holds, so the
        // unconditional assignment below leaves that list unchanged.
        if (predictionTypes == null) {
            predictionTypes = match.predictionTypes
        }
        match.predictionTypes = predictionTypes
        if (predictionSet) {
            match.prediction = prediction
        }
        if (predictionOpponentSet) {
            match.predictionOpponent = predictionOpponent
        }
        return match
    }

    /**
     * Writes all 25 keys in a fixed order regardless of their values; whether a key with a null
     * value appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Match?) {
        if (value == null) {
            // A null Match is rejected outright; per the message, wrapping this adapter with
            // nullSafe() is the way to write a null Match as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Required Ints and Booleans always have a value, so they are always written as numbers or
        // true/false under the same keys fromJson requires.
        intAdapter.toJson(writer, value.id)
        writer.name("winner_team_id")
        nullableIntAdapter.toJson(writer, value.winnerTeamId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("home_team_score")
        intAdapter.toJson(writer, value.homeTeamScore)
        writer.name("away_team_score")
        intAdapter.toJson(writer, value.awayTeamScore)
        writer.name("home_team_pen_score")
        intAdapter.toJson(writer, value.homeTeamPenScore)
        writer.name("away_team_pen_score")
        intAdapter.toJson(writer, value.awayTeamPenScore)
        writer.name("home_team_agg_score")
        nullableIntAdapter.toJson(writer, value.homeTeamAggScore)
        writer.name("away_team_agg_score")
        nullableIntAdapter.toJson(writer, value.awayTeamAggScore)
        writer.name("related_match_score")
        nullableStringAdapter.toJson(writer, value.relatedMatchScore)
        writer.name("leg_number")
        nullableIntAdapter.toJson(writer, value.legNumber)
        writer.name("points_count_finished")
        booleanAdapter.toJson(writer, value.pointsCountFinished)
        writer.name("tbc")
        booleanAdapter.toJson(writer, value.tbc)
        writer.name("start_at")
        stringAdapter.toJson(writer, value.startAt)
        writer.name("match_id")
        intAdapter.toJson(writer, value.matchId)
        writer.name("predictable")
        booleanAdapter.toJson(writer, value.predictable)
        writer.name("has_penalties")
        booleanAdapter.toJson(writer, value.hasPenalties)
        writer.name("has_extra_time")
        booleanAdapter.toJson(writer, value.hasExtraTime)
        writer.name("match_friends")
        nullableMatchFriendsAdapter.toJson(writer, value.matchFriends)
        writer.name("phase")
        nullableStringAdapter.toJson(writer, value.phase)
        writer.name("home_team")
        // Teams and predictions are written from their current property values, including those
        // fromJson assigned after construction.
        nullableTeamAdapter.toJson(writer, value.homeTeam)
        writer.name("away_team")
        nullableTeamAdapter.toJson(writer, value.awayTeam)
        writer.name("prediction_types")
        listOfPredictionTypeAdapter.toJson(writer, value.predictionTypes)
        writer.name("prediction")
        nullablePredictionAdapter.toJson(writer, value.prediction)
        writer.name("opponent_prediction")
        // Uses the same opponent_prediction key that fromJson reads, so output from this method
        // parses back onto predictionOpponent.
        nullablePredictionAdapter.toJson(writer, value.predictionOpponent)
        writer.endObject()
    }
}
