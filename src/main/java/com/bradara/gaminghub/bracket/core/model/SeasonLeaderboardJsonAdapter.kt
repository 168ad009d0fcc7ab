/*
 * Reads a JSON object into SeasonLeaderboard and writes one back under the same names. Names are
 * matched by index against a seven-entry option list, and each value is held in a nullable local
 * until the object ends. Position, points and bracket_updated_at may be null or missing and then
 * stay null. Id, correct_picks, predicted_too_late_on and hash must be present and non-null,
 * otherwise the read fails.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [SeasonLeaderboard] under its JSON names; a required field that is missing or null fails the
 * parse, unknown names are skipped.
 */
class SeasonLeaderboardJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonLeaderboard>() {
    /**
     * The index selectName returns is the position in this list, so the order must match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "points", "correct_picks", "bracket_updated_at", "predicted_too_late_on", "hash")

    /**
     * Used for the required id and correct_picks; a JSON null read through it is rejected in the
     * branches.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * The boxed Integer type gives an adapter whose result may be null, used for position, points
     * and bracket_updated_at.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    /**
     * The nested object is delegated to whichever adapter the Moshi instance supplies for
     * PredictedTooLateOn.
     */
    private val predictedTooLateOnAdapter: JsonAdapter<PredictedTooLateOn> = moshi.adapter(PredictedTooLateOn::class.java, emptySet(), "predictedTooLateOn")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hash")

    override fun toString(): String = "GeneratedJsonAdapter(SeasonLeaderboard)"

    override fun fromJson(reader: JsonReader): SeasonLeaderboard {
        var id: Int? = null
        var position: Int? = null
        var points: Int? = null
        var correctPicks: Int? = null
        var bracketUpdatedAt: Int? = null
        var predictedTooLateOn: PredictedTooLateOn? = null
        var hash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // No null check: a null position, like a missing one, stays null.
                1 -> position = nullableIntAdapter.fromJson(reader)
                2 -> points = nullableIntAdapter.fromJson(reader)
                3 -> correctPicks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctPicks", "correct_picks", reader)
                4 -> bracketUpdatedAt = nullableIntAdapter.fromJson(reader)
                // A null nested object fails here even though the other nullable-looking fields
                // accept null.
                5 -> predictedTooLateOn = predictedTooLateOnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("predictedTooLateOn", "predicted_too_late_on", reader)
                6 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"id":5,"correct_picks":3,"predicted_too_late_on":{…},"hash":"x"} builds a
        // leaderboard with position, points and bracketUpdatedAt all null; dropping "hash" fails
        // as a missing property.
        return SeasonLeaderboard(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            position = position,
            points = points,
            correctPicks = correctPicks ?: throw Util.missingProperty("correctPicks", "correct_picks", reader),
            bracketUpdatedAt = bracketUpdatedAt,
            predictedTooLateOn = predictedTooLateOn ?: throw Util.missingProperty("predictedTooLateOn", "predicted_too_late_on", reader),
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
        )
    }

    /**
     * All seven names are written in option order; the three nullable ones are written through the
     * nullable adapter, so a null is passed to the writer rather than failing.
     */
    override fun toJson(writer: JsonWriter, value_: SeasonLeaderboard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("correct_picks")
        intAdapter.toJson(writer, value_.correctPicks)
        writer.name("bracket_updated_at")
        nullableIntAdapter.toJson(writer, value_.bracketUpdatedAt)
        writer.name("predicted_too_late_on")
        predictedTooLateOnAdapter.toJson(writer, value_.predictedTooLateOn)
        writer.name("hash")
        stringAdapter.toJson(writer, value_.hash)
        writer.endObject()
    }
}
