/*
 * Converts the other match of a tie between JSON and RelatedMatch, with a child adapter for each
 * of the five properties built once from Moshi. fromJson stores values by option index, skips
 * unknown keys and, after endObject, requires id and type. status, score and winner fall back to
 * null when absent or null. toJson writes all five names in declaration order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [RelatedMatch] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class RelatedMatchJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedMatch>() {
    /**
     * Positions 0 to 4 here are the when branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "status", "score", "winner")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val adapterMatchType: JsonAdapter<MatchType> =
        moshi.adapter(MatchType::class.java, emptySet(), "type")

    private val adapterMatchStatusNullable: JsonAdapter<MatchStatus?> =
        moshi.adapter(MatchStatus::class.java, emptySet(), "status")

    /**
     * ScoreWrapper is a typealias, so this asks Moshi for the adapter of the core match model
     * class.
     */
    private val adapterScoreWrapperNullable: JsonAdapter<ScoreWrapper?> =
        moshi.adapter(ScoreWrapper::class.java, emptySet(), "score")

    private val adapterWinnerWrapperNullable: JsonAdapter<WinnerWrapper?> =
        moshi.adapter(WinnerWrapper::class.java, emptySet(), "winner")

    override fun toString(): String = "GeneratedJsonAdapter(RelatedMatch)"

    override fun fromJson(reader: JsonReader): RelatedMatch {
        var id: String? = null
        var type: MatchType? = null
        var status: MatchStatus? = null
        var score: ScoreWrapper? = null
        var winner: WinnerWrapper? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // type is required: a JSON null fails here and a missing key fails after
                // endObject.
                1 -> type = adapterMatchType.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> status = adapterMatchStatusNullable.fromJson(reader)
                3 -> score = adapterScoreWrapperNullable.fromJson(reader)
                // With "winner":null, or no winner key, winner stays null and the match still
                // reads; the same holds for status and score.
                4 -> winner = adapterWinnerWrapperNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id and type are checked here; the three nullable values pass through as read.
        return RelatedMatch(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            status = status,
            score = score,
            winner = winner,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelatedMatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapterString.toJson(writer, value_.id)
        writer.name("type")
        adapterMatchType.toJson(writer, value_.type)
        // Nulls among status, score and winner are still handed to the writer, which keeps or
        // drops them according to serializeNulls.
        writer.name("status")
        adapterMatchStatusNullable.toJson(writer, value_.status)
        writer.name("score")
        adapterScoreWrapperNullable.toJson(writer, value_.score)
        writer.name("winner")
        adapterWinnerWrapperNullable.toJson(writer, value_.winner)
        writer.endObject()
    }
}
