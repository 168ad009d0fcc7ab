/*
 * Reads and writes one GroupInfoItem, a team's row in a group table or ranking, from its eight
 * JSON members. Two adapters serve all of them: a String adapter for type and
 * overall_ranking_points, and a primitive Int adapter for the six numbers. fromJson gathers the
 * members into nullable locals and builds the item from the seven required ones after endObject.
 * It then assigns type separately, because type is a settable property that the constructor call
 * does not take. toJson writes all eight names.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupInfoItemJsonAdapter(moshi: Moshi) : JsonAdapter<GroupInfoItem>() {
    /**
     * The option indexes 0 to 7 match the when branches below. Reordering these names without
     * reordering the branches would put values into the wrong locals.
     */
    private val options = JsonReader.Options.of("type", "team_id", "standing", "points", "played", "goal_difference",
        "overall_ranking_points", "overall_ranking_position")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Int::class.javaPrimitiveType asks Moshi for its int adapter, which accepts only JSON numbers
     * that fit in an Int, so a value like 3.5 fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "teamId")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(GroupInfoItem)") }

    override fun fromJson(reader: JsonReader): GroupInfoItem {
        var type: String? = null
        var teamId: Int? = null
        var standing: Int? = null
        var points: Int? = null
        var played: Int? = null
        var goalDifference: Int? = null
        // overall_ranking_points is text in the JSON and is kept as a String, while the ranking
        // position is read as an Int.
        var overallRankingPoints: String? = null
        var overallRankingPosition: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present type must be a string; a null here fails instead of falling back to
                // the default.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "team_id", reader)
                2 -> standing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("standing", "standing", reader)
                3 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                4 -> played = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("played", "played", reader)
                5 -> goalDifference = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("goalDifference", "goal_difference", reader)
                6 -> overallRankingPoints = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("overallRankingPoints", "overall_ranking_points", reader)
                7 -> overallRankingPosition = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("overallRankingPosition", "overall_ranking_position", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every numeric member is required. An object lacking goal_difference, for example, throws
        // missingProperty naming both goalDifference and goal_difference, even when every other
        // member is valid.
        val result = GroupInfoItem(
            teamId = teamId ?: throw Util.missingProperty("teamId", "team_id", reader),
            standing = standing ?: throw Util.missingProperty("standing", "standing", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader),
            played = played ?: throw Util.missingProperty("played", "played", reader),
            goalDifference = goalDifference ?: throw Util.missingProperty("goalDifference", "goal_difference", reader),
            overallRankingPoints = overallRankingPoints
                ?: throw Util.missingProperty("overallRankingPoints", "overall_ranking_points", reader),
            overallRankingPosition = overallRankingPosition
                ?: throw Util.missingProperty("overallRankingPosition", "overall_ranking_position", reader),
        )
        // An absent type keeps its default.
        if (type != null) result.type = type
        return result
    }

    /**
     * Nothing is written as null here: every property, type included, goes through the non-null
     * adapters in the same order that the options list reads them.
     */
    override fun toJson(writer: JsonWriter, value_: GroupInfoItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("team_id")
        intAdapter.toJson(writer, value_.teamId)
        writer.name("standing")
        intAdapter.toJson(writer, value_.standing)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("played")
        intAdapter.toJson(writer, value_.played)
        writer.name("goal_difference")
        intAdapter.toJson(writer, value_.goalDifference)
        writer.name("overall_ranking_points")
        stringAdapter.toJson(writer, value_.overallRankingPoints)
        writer.name("overall_ranking_position")
        intAdapter.toJson(writer, value_.overallRankingPosition)
        writer.endObject()
    }
}
