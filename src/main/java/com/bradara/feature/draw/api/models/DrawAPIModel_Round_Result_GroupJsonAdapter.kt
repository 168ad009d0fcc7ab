/*
 * Converts a group of a round result to and from JSON. fromJson collects order, teamsCount,
 * details and teamSlots into locals. It builds the group once the object closes, and fails if
 * order, teamsCount or teamSlots is absent; details is optional. toJson writes the four keys in
 * that order. Both integers share one int adapter, and the list adapter reads each team slot with
 * the slot type's adapter.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_Result_GroupJsonAdapter(moshi: Moshi) : JsonAdapter<DrawAPIModel.Round.Result.Group>() {

    /**
     * Indexes 0 to 3 in the when below follow this order.
     */
    private val options = JsonReader.Options.of("order", "teamsCount", "details", "teamSlots")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "order")
    private val nullableDetailsAdapter: JsonAdapter<DrawAPIModel.Round.Result.Group.Details?> =
        moshi.adapter(DrawAPIModel.Round.Result.Group.Details::class.java, emptySet(), "details")
    /**
     * This list adapter is non-nullable, unlike the nullable groups list one level up.
     */
    private val listOfTeamSlotAdapter: JsonAdapter<List<DrawAPIModel.Round.Result.Group.TeamSlot>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DrawAPIModel.Round.Result.Group.TeamSlot::class.java), emptySet(), "teamSlots")

    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Round.Result.Group)"

    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Result.Group {
        var order: Int? = null
        var teamsCount: Int? = null
        var details: DrawAPIModel.Round.Result.Group.Details? = null
        var teamSlots: List<DrawAPIModel.Round.Result.Group.TeamSlot>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                1 -> teamsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamsCount", "teamsCount", reader)
                // details may be null or absent; either way it stays null with no error.
                2 -> details = nullableDetailsAdapter.fromJson(reader)
                // teamSlots may be an empty list but not null. A JSON null throws here.
                3 -> teamSlots = listOfTeamSlotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamSlots", "teamSlots", reader)
            }
        }
        reader.endObject()
        // Missing required keys throw here. For example, {"order":1,"teamSlots":[]} fails on
        // teamsCount. teamsCount is stored as read and is not checked against the size of
        // teamSlots.
        return DrawAPIModel.Round.Result.Group(
            order = order ?: throw Util.missingProperty("order", "order", reader),
            teamsCount = teamsCount ?: throw Util.missingProperty("teamsCount", "teamsCount", reader),
            details = details,
            teamSlots = teamSlots ?: throw Util.missingProperty("teamSlots", "teamSlots", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Result.Group?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("teamsCount")
        intAdapter.toJson(writer, value_.teamsCount)
        writer.name("details")
        nullableDetailsAdapter.toJson(writer, value_.details)
        writer.name("teamSlots")
        listOfTeamSlotAdapter.toJson(writer, value_.teamSlots)
        writer.endObject()
    }
}
