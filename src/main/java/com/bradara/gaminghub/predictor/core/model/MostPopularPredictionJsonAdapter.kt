/*
 * Converts MostPopularPrediction to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option table and hands values to shared int and string
 * adapters. After the object closes, it checks that all six fields arrived before calling the
 * constructor. toJson writes the same six keys in the same order. Unknown keys are skipped, a JSON
 * null or a missing key for any of the six fields throws, and predictionTypeId is left out in both
 * directions.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MostPopularPredictionJsonAdapter(moshi: Moshi) : JsonAdapter<MostPopularPrediction>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches below: 0 is id and 5 is away_team_score.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "value",
        "popularity",
        "percentage",
        "home_team_score",
        "away_team_score"
    )
    /**
     * One primitive int adapter is shared by id, popularity and percentage, and one string adapter
     * is shared by the three string fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): MostPopularPrediction {
        // Each local starts null, so after the loop a null means the key never appeared.
        var id: kotlin.Int? = null
        var value: String? = null
        var popularity: kotlin.Int? = null
        var percentage: kotlin.Int? = null
        var homeTeamScore: String? = null
        var awayTeamScore: String? = null
        reader.beginObject()
        // A repeated key is simply read again, and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options table give -1 and are skipped together with their
                    // value, so extra fields in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, separately from a missing key, and
                    // the error carries both the property name and the JSON name.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                2 -> {
                    popularity = intAdapter.fromJson(reader)
                    if (popularity == null) {
                        throw Util.unexpectedNull("popularity", "popularity", reader)
                    }
                }
                3 -> {
                    percentage = intAdapter.fromJson(reader)
                    if (percentage == null) {
                        throw Util.unexpectedNull("percentage", "percentage", reader)
                    }
                }
                4 -> {
                    homeTeamScore = stringAdapter.fromJson(reader)
                    if (homeTeamScore == null) {
                        throw Util.unexpectedNull("homeTeamScore", "home_team_score", reader)
                    }
                }
                5 -> {
                    awayTeamScore = stringAdapter.fromJson(reader)
                    if (awayTeamScore == null) {
                        throw Util.unexpectedNull("awayTeamScore", "away_team_score", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in declaration order, so an object lacking both id and value
        // reports id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else {
            if (value == null) {
                throw Util.missingProperty("value__", "value", reader)
            } else {
                if (popularity == null) {
                    throw Util.missingProperty("popularity", "popularity", reader)
                } else {
                    if (percentage == null) {
                        throw Util.missingProperty("percentage", "percentage", reader)
                    } else {
                        if (homeTeamScore == null) {
                            throw Util.missingProperty("homeTeamScore", "home_team_score", reader)
                        } else {
                            if (awayTeamScore == null) {
                                throw Util.missingProperty("awayTeamScore", "away_team_score", reader)
                            } else {
                                // Every constructor parameter is required, so the primary
                                // constructor is called directly with no default-mask handling.
                                return MostPopularPrediction(
                                    id, value, popularity, percentage, homeTeamScore, awayTeamScore
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: MostPopularPrediction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            // Keys are written in options order, so a round trip gives an equal object, except
            // that predictionTypeId resets to empty.
            intAdapter.toJson(writer, value_.id)
            writer.name("value")
            stringAdapter.toJson(writer, value_.value)
            writer.name("popularity")
            intAdapter.toJson(writer, value_.popularity)
            writer.name("percentage")
            intAdapter.toJson(writer, value_.percentage)
            writer.name("home_team_score")
            stringAdapter.toJson(writer, value_.homeTeamScore)
            writer.name("away_team_score")
            stringAdapter.toJson(writer, value_.awayTeamScore)
            writer.endObject()
            return
        }
    }

    override fun toString(): String {
        // The capacity 43 is exactly the length of the fixed label.
        return StringBuilder(43).append("GeneratedJsonAdapter(MostPopularPrediction)").toString()
    }
}
