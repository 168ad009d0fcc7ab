/*
 * Maps Prediction to a JSON object with seven keys, sharing one Moshi adapter each for Int,
 * Boolean and List<PredictionData>. fromJson scans the keys in any order and keeps each value in a
 * nullable local. It then builds the Prediction after endObject; six fields are required, and a
 * JSON null for any key throws. toJson writes every key in one fixed order, "types" included.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Converts Prediction to and from JSON with snake_case keys. The Room-only matchId and userId are
 * neither read nor written; "types" is set after construction, only when present.
 */
class PredictionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Prediction>() {
    /**
     * The order of these names fixes the indices matched in fromJson, 0 for "id" through 6 for
     * "types"; a new key needs a new branch with its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "joker",
        "points",
        "live_points",
        "has_perfect_score",
        "has_perfect_score_and_bonus",
        "types",
    )

    /**
     * This one adapter also reads and writes points and live_points, and the Boolean adapter below
     * serves all three flags.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "joker")
    private val listOfPredictionDataAdapter: JsonAdapter<List<PredictionData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PredictionData::class.java), emptySet(), "types")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter").append('(').append("Prediction").append(')')
    }

    override fun fromJson(reader: JsonReader): Prediction {
        reader.beginObject()
        var id: Int? = null
        var joker: Boolean? = null
        var points: Int? = null
        var livePoints: Int? = null
        var hasPerfectScore: Boolean? = null
        var hasPerfectScoreAndBonus: Boolean? = null
        var types: List<PredictionData>? = null
        // A key that appears twice keeps the value read last.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> joker = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joker", "joker", reader)
                2 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                // The error gets both the Kotlin property name and the JSON key, here livePoints
                // and live_points, so a message can name either.
                3 -> livePoints = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("livePoints", "live_points", reader)
                4 -> hasPerfectScore = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasPerfectScore", "has_perfect_score", reader)
                5 -> hasPerfectScoreAndBonus = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasPerfectScoreAndBonus", "has_perfect_score_and_bonus", reader)
                6 -> types = listOfPredictionDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("types", "types", reader)
            }
        }
        reader.endObject()
        // Any required field left null by the loop throws missingProperty here; for example an
        // object without "joker" fails even when the other five keys are present.
        val result = Prediction(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            joker = joker ?: throw Util.missingProperty("joker", "joker", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader),
            livePoints = livePoints ?: throw Util.missingProperty("livePoints", "live_points", reader),
            hasPerfectScore = hasPerfectScore
                ?: throw Util.missingProperty("hasPerfectScore", "has_perfect_score", reader),
            hasPerfectScoreAndBonus = hasPerfectScoreAndBonus
                ?: throw Util.missingProperty("hasPerfectScoreAndBonus", "has_perfect_score_and_bonus", reader),
        )
        // An absent "types" keeps the empty default.
        if (types != null) result.types = types
        return result
    }

    /**
     * Unlike fromJson, which can leave "types" out, this always writes the "types" key, so an
     * unset list goes out as an empty array.
     */
    override fun toJson(writer: JsonWriter, value_: Prediction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("joker")
        booleanAdapter.toJson(writer, value_.joker)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("live_points")
        intAdapter.toJson(writer, value_.livePoints)
        writer.name("has_perfect_score")
        booleanAdapter.toJson(writer, value_.hasPerfectScore)
        writer.name("has_perfect_score_and_bonus")
        booleanAdapter.toJson(writer, value_.hasPerfectScoreAndBonus)
        writer.name("types")
        listOfPredictionDataAdapter.toJson(writer, value_.types)
        writer.endObject()
    }
}
