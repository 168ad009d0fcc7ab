/*
 * Converts PointsSlot to and from JSON with Moshi's streaming reader and writer. fromJson matches
 * each key against a fixed name table, collects values into nullable locals and skips unknown
 * keys. It then builds the object and throws when id or bonus is absent or null. The team id list
 * is set after construction and keeps its default when its key is missing. toJson writes the five
 * keys in a fixed order, and phaseId and bonusPointsWinnerTeams are never read or written.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PointsSlotJsonAdapter(moshi: Moshi) : JsonAdapter<PointsSlot>() {
    /**
     * The position in this list is the number selectName returns in fromJson, so 0 is id and 4 is
     * bonus_points_winner_teams_ids; reordering it breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "points", "general",
        "bonus", "bonus_points_winner_teams_ids")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * The boxed type lets a JSON null through for points and general instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "points")
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "bonusPointsWinnerTeamsIds")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PointsSlot").append(')')
    }

    override fun fromJson(reader: JsonReader): PointsSlot {
        var id: Int? = null
        var points: Int? = null
        var general: Int? = null
        var bonus: Int? = null
        var bonusPointsWinnerTeamsIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A null value leaves points null, just like a missing key, so the two cases
                // cannot be told apart afterwards.
                1 -> points = nullableIntAdapter.fromJson(reader)
                2 -> general = nullableIntAdapter.fromJson(reader)
                3 -> bonus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonus",
                    "bonus", reader)
                4 -> bonusPointsWinnerTeamsIds = listOfIntAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("bonusPointsWinnerTeamsIds",
                        "bonus_points_winner_teams_ids", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PointsSlot(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            points = points,
            general = general,
            bonus = bonus ?: throw Util.missingProperty("bonus", "bonus", reader)
        ).apply {
            // The elvis keeps the property's own default when the key never appeared, because the
            // list is not a constructor argument and has no local fallback.
            this.bonusPointsWinnerTeamsIds = bonusPointsWinnerTeamsIds ?:
                    this.bonusPointsWinnerTeamsIds
        }
    }

    override fun toJson(writer: JsonWriter, value_: PointsSlot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("general")
        nullableIntAdapter.toJson(writer, value_.general)
        writer.name("bonus")
        intAdapter.toJson(writer, value_.bonus)
        writer.name("bonus_points_winner_teams_ids")
        listOfIntAdapter.toJson(writer, value_.bonusPointsWinnerTeamsIds)
        writer.endObject()
    }
}
