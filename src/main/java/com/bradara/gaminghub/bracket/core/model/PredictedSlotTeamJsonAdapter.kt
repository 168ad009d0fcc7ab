/*
 * Reads and writes PredictedSlotTeam JSON with one shared Int adapter, since all five fields are
 * non-null Ints. fromJson loops over the object's keys, stores each matched value in a nullable
 * local and skips any key outside the table. After endObject each local must be set, so a missing
 * key throws an error naming both the Kotlin property and the JSON key. toJson refuses a null
 * value and writes the keys in table order.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PredictedSlotTeamJsonAdapter(moshi: Moshi) : JsonAdapter<PredictedSlotTeam>() {
    /**
     * The position in this list is the index selectName returns, so 2 maps to slot_id below; the
     * list and the branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "phase_id", "slot_id",
        "standing", "team_id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PredictedSlotTeam").append(')')
    }

    override fun fromJson(reader: JsonReader): PredictedSlotTeam {
        var id: Int? = null
        var phaseId: Int? = null
        var slotId: Int? = null
        var standing: Int? = null
        var teamId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> phaseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phaseId",
                    "phase_id", reader)
                2 -> slotId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotId",
                    "slot_id", reader)
                3 -> standing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("standing",
                    "standing", reader)
                4 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId",
                    "team_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PredictedSlotTeam(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            phaseId = phaseId ?: throw Util.missingProperty("phaseId", "phase_id", reader),
            slotId = slotId ?: throw Util.missingProperty("slotId", "slot_id", reader),
            standing = standing ?: throw Util.missingProperty("standing", "standing", reader),
            teamId = teamId ?: throw Util.missingProperty("teamId", "team_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PredictedSlotTeam?) {
        // A null value fails here; callers that want null written out must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("phase_id")
        intAdapter.toJson(writer, value_.phaseId)
        writer.name("slot_id")
        intAdapter.toJson(writer, value_.slotId)
        writer.name("standing")
        intAdapter.toJson(writer, value_.standing)
        writer.name("team_id")
        intAdapter.toJson(writer, value_.teamId)
        writer.endObject()
    }
}
