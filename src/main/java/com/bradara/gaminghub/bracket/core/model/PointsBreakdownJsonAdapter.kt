/*
 * Converts PointsBreakdown to and from JSON objects with snake_case keys, using Moshi. fromJson
 * walks the object once and matches each key by its index in options. It keeps each value in a
 * local nullable variable and builds the object only after endObject, so a missing required key
 * fails at the end rather than at the point it was expected. Nested values go to adapters taken
 * from the Moshi instance at construction, so that instance must already handle PointsBonus and
 * PointsPhase. toJson writes the same ten keys in a fixed order.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PointsBreakdownJsonAdapter(moshi: Moshi): JsonAdapter<PointsBreakdown>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on that order; inserting or reordering a name without renumbering the
     * branches would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "unfinished_slots",
        "total_picks",
        "correct_picks",
        "available_count",
        "left_to_confirm",
        "percentage_correct_picks",
        "percentage_top_of_players",
        "points",
        "bonus_points",
        "phases"
    )

    /**
     * One primitive Int adapter serves all seven required integer fields, for both reading and
     * writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "unfinishedSlots")
    /**
     * Boxed Int adapter, used only for points, the one integer field that may be null or absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "points")
    private val nullablePointsBonusAdapter: JsonAdapter<PointsBonus?> = moshi.adapter(PointsBonus::class.java, emptySet(), "bonusPoints")
    /**
     * Reads and writes phases as a JSON array of PointsPhase elements.
     */
    private val listOfPointsPhaseAdapter: JsonAdapter<List<PointsPhase>> = moshi.adapter(Types.newParameterizedType(List::class.java, PointsPhase::class.java), emptySet(), "phases")


    override fun toString(): String = "GeneratedJsonAdapter(PointsBreakdown)"

    override fun fromJson(reader: JsonReader): PointsBreakdown {
        reader.beginObject()
        // Every field starts null, so a null after the loop means the key never appeared; for
        // points and bonus_points it can also mean the key held null.
        var unfinishedSlots: Int? =null
        var totalPicks: Int? =null
        var correctPicks: Int? =null
        var availableCount: Int? =null
        var leftToConfirm: Int? =null
        var percentageCorrectPicks: Int? =null
        var percentageTopOfPlayers: Int? =null
        var points: Int? =null
        var bonusBonusPoints: PointsBonus? =null
        var phases: List<PointsPhase>? =null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    unfinishedSlots = intAdapter.fromJson(reader)
                    // A required key that is present with an explicit JSON null fails here with
                    // unexpectedNull, which is a different error from the missingProperty error
                    // for an absent key. If a key appears twice, the later value overwrites the
                    // earlier one.
                    if (unfinishedSlots == null) {
                        throw Util.unexpectedNull("unfinishedSlots", "unfinished_slots", reader)
                    }
                }
                1 -> {
                    totalPicks = intAdapter.fromJson(reader)
                    if (totalPicks == null) {
                        throw Util.unexpectedNull("totalPicks", "total_picks", reader)
                    }
                }
                2 -> {
                    correctPicks = intAdapter.fromJson(reader)
                    if (correctPicks == null) {
                        throw Util.unexpectedNull("correctPicks", "correct_picks", reader)
                    }
                }
                3 -> {
                    availableCount = intAdapter.fromJson(reader)
                    if (availableCount == null) {
                        throw Util.unexpectedNull("availableCount", "available_count", reader)
                    }
                }
                4 -> {
                    leftToConfirm = intAdapter.fromJson(reader)
                    if (leftToConfirm == null) {
                        throw Util.unexpectedNull("leftToConfirm", "left_to_confirm", reader)
                    }
                }
                5 -> {
                    percentageCorrectPicks = intAdapter.fromJson(reader)
                    if (percentageCorrectPicks == null) {
                        throw Util.unexpectedNull("percentageCorrectPicks", "percentage_correct_picks", reader)
                    }
                }
                6 -> {
                    percentageTopOfPlayers = intAdapter.fromJson(reader)
                    if (percentageTopOfPlayers == null) {
                        throw Util.unexpectedNull("percentageTopOfPlayers", "percentage_top_of_players", reader)
                    }
                }
                // points and bonus_points treat null and absence alike: both leave the field null.
                7 -> points = nullableIntAdapter.fromJson(reader)
                8 -> bonusBonusPoints = nullablePointsBonusAdapter.fromJson(reader)
                9 -> {
                    phases = listOfPointsPhaseAdapter.fromJson(reader)
                    if (phases == null) {
                        throw Util.unexpectedNull("phases", "phases", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Each required value falls back to a missingProperty error that names both the Kotlin and
        // the JSON name; for example, an object lacking total_picks fails with totalPicks and
        // total_picks.
        return PointsBreakdown(
            unfinishedSlots ?: throw Util.missingProperty("unfinishedSlots", "unfinished_slots", reader),
            totalPicks ?: throw Util.missingProperty("totalPicks", "total_picks", reader),
            correctPicks ?: throw Util.missingProperty("correctPicks", "correct_picks", reader),
            availableCount ?: throw Util.missingProperty("availableCount", "available_count", reader),
            leftToConfirm ?: throw Util.missingProperty("leftToConfirm", "left_to_confirm", reader),
            percentageCorrectPicks ?: throw Util.missingProperty("percentageCorrectPicks", "percentage_correct_picks", reader),
            percentageTopOfPlayers ?: throw Util.missingProperty("percentageTopOfPlayers", "percentage_top_of_players", reader),
            points,
            bonusBonusPoints
        ).apply {
            // phases is assigned after construction, and when the key is absent the instance keeps
            // the phases value it was created with.
            this.phases = (phases ?: this.phases)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PointsBreakdown?) {
        // The adapter does not accept null itself, so callers that may pass null need the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()

            writer.name("unfinished_slots")
            intAdapter.toJson(writer, value_.unfinishedSlots)

            writer.name("total_picks")
            intAdapter.toJson(writer, value_.totalPicks)

            writer.name("correct_picks")
            intAdapter.toJson(writer, value_.correctPicks)

            writer.name("available_count")
            intAdapter.toJson(writer, value_.availableCount)

            writer.name("left_to_confirm")
            intAdapter.toJson(writer, value_.leftToConfirm)

            writer.name("percentage_correct_picks")
            intAdapter.toJson(writer, value_.percentageCorrectPicks)

            writer.name("percentage_top_of_players")
            intAdapter.toJson(writer, value_.percentageTopOfPlayers)

            // points and bonus_points are written through the nullable adapters, so a null value
            // is handed on to them instead of failing here.
            writer.name("points")
            nullableIntAdapter.toJson(writer, value_.points)

            writer.name("bonus_points")
            nullablePointsBonusAdapter.toJson(writer, value_.bonusPoints)

            writer.name("phases")
            listOfPointsPhaseAdapter.toJson(writer, value_.phases)
            writer.endObject()
        }
    }

}
