/*
 * Converts a team slot of a result group to and from JSON. A slot has a required position and an
 * optional list of teams. The teams list uses the pot's Team type, so each element is read through
 * the adapter Moshi has for Team. fromJson loops over the keys, skips unknown ones, and builds the
 * slot after the object closes.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_Result_Group_TeamSlotJsonAdapter(moshi: Moshi) : JsonAdapter<DrawAPIModel.Round.Result.Group.TeamSlot>() {

    private val options = JsonReader.Options.of("position", "teams")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "position")
    private val nullableListOfTeamAdapter: JsonAdapter<List<DrawAPIModel.Round.Pot.Team>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DrawAPIModel.Round.Pot.Team::class.java), emptySet(), "teams")

    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Round.Result.Group.TeamSlot)"

    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Result.Group.TeamSlot {
        var position: Int? = null
        var teams: List<DrawAPIModel.Round.Pot.Team>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // position must be present and a non-null int.
                0 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                // teams may be null, absent or empty; each element must satisfy the Team adapter's
                // required id, isFake and translations.
                1 -> teams = nullableListOfTeamAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing position throws here. For example, {"teams":[]} fails with missingProperty for
        // position.
        return DrawAPIModel.Round.Result.Group.TeamSlot(
            position = position ?: throw Util.missingProperty("position", "position", reader),
            teams = teams
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Result.Group.TeamSlot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("teams")
        nullableListOfTeamAdapter.toJson(writer, value_.teams)
        writer.endObject()
    }
}
