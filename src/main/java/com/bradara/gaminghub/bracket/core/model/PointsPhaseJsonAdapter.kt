package com.bradara.gaminghub.bracket.core.model

import com.google.android.material.color.utilities.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PointsPhase. All six constructor fields are required and non-null. slots may be
 * missing but not null.
 */
class PointsPhaseJsonAdapter(moshi: Moshi): JsonAdapter<PointsPhase>() {

    /**
     * Branch numbers in fromJson follow positions in this list, so changing the order means
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "is_finished",
        "to_be_confirmed",
        "total_picks",
        "correct_picks",
        "points",
        "slots"
    )

    /**
     * Shared by id, total_picks, correct_picks and points. The name passed is only the first of
     * them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFinished")
    private val listOfPointsSlotAdapter: JsonAdapter<List<PointsSlot>> = moshi.adapter(Types.newParameterizedType(List::class.java, PointsSlot::class.java), emptySet(), "slots")

    override fun toString(): String = a_2.D(33, "GeneratedJsonAdapter(PointsPhase)", "toString(...)")

    override fun fromJson(reader: JsonReader): PointsPhase {
        reader.b()
        var id: Int? = null
        var isFinished: Boolean? = null
        var toBeConfirmed: Boolean? = null
        var totalPicks: Int? = null
        var correctPicks: Int? = null
        var points: Int? = null
        var slots: List<PointsSlot>? = null
        while (reader.e()) {
            when (reader.F(options)) {
                -1 -> {
                    // Names outside options land here and set no field.
                    reader.J()
                    reader.M()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null here throws rather than defaulting, for booleans and counters
                    // alike.
                    if (id == null) {
                        throw Util.m("id", "id", reader)
                    }
                }
                1 -> {
                    isFinished = booleanAdapter.fromJson(reader)
                    if (isFinished == null) {
                        throw Util.m("isFinished", "is_finished", reader)
                    }
                }
                2 -> {
                    toBeConfirmed = booleanAdapter.fromJson(reader)
                    if (toBeConfirmed == null) {
                        throw Util.m("toBeConfirmed", "to_be_confirmed", reader)
                    }
                }
                3 -> {
                    totalPicks = intAdapter.fromJson(reader)
                    if (totalPicks == null) {
                        throw Util.m("totalPicks", "total_picks", reader)
                    }
                }
                4 -> {
                    correctPicks = intAdapter.fromJson(reader)
                    if (correctPicks == null) {
                        throw Util.m("correctPicks", "correct_picks", reader)
                    }
                }
                5 -> {
                    points = intAdapter.fromJson(reader)
                    if (points == null) {
                        throw Util.m("points", "points", reader)
                    }
                }
                6 -> {
                    slots = listOfPointsSlotAdapter.fromJson(reader)
                    if (slots == null) {
                        throw Util.m("slots", "slots", reader)
                    }
                }
            }
        }
        reader.d()
        // A required key never seen in the input leaves its variable null and throws here.
        val instance = PointsPhase(
            id ?: throw Util.g("id", "id", reader),
            isFinished ?: throw Util.g("isFinished", "is_finished", reader),
            toBeConfirmed ?: throw Util.g("toBeConfirmed", "to_be_confirmed", reader),
            totalPicks ?: throw Util.g("totalPicks", "total_picks", reader),
            correctPicks ?: throw Util.g("correctPicks", "correct_picks", reader),
            points ?: throw Util.g("points", "points", reader)
        )
        // slots is a body property, not a constructor parameter, so it is set afterwards. When the
        // key is missing, the empty list from PointsPhase stays.
        instance.slots = slots ?: instance.slots
        return instance
    }

    /**
     * Keys are written in the same order as options, with slots last.
     */
    override fun toJson(writer: JsonWriter, value_: PointsPhase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.b()

            writer.h("id")
            intAdapter.toJson(writer, value_.id)

            writer.h("is_finished")
            booleanAdapter.toJson(writer, value_.isFinished)

            writer.h("to_be_confirmed")
            booleanAdapter.toJson(writer, value_.toBeConfirmed)

            writer.h("total_picks")
            intAdapter.toJson(writer, value_.totalPicks)

            writer.h("correct_picks")
            intAdapter.toJson(writer, value_.correctPicks)

            writer.h("points")
            intAdapter.toJson(writer, value_.points)

            writer.h("slots")
            listOfPointsSlotAdapter.toJson(writer, value_.slots)

            writer.e()
        }
    }
}
