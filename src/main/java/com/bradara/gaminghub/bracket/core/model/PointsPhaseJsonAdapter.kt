/*
 * Converts PointsPhase to and from JSON by hand with Moshi. fromJson collects the seven keys into
 * local nullable variables. After the object ends, it builds the phase from the six constructor
 * values and then assigns slots, which is not a constructor parameter. toJson writes all seven
 * keys in a fixed order, with slots last.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PointsPhaseJsonAdapter(moshi: Moshi): JsonAdapter<PointsPhase>() {

    /**
     * Each index here must match a when branch in fromJson; id is 0 and slots is 6.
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
     * One primitive Int adapter is shared by id, total_picks, correct_picks and points, and the
     * Boolean adapter likewise serves both flags.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFinished")
    /**
     * Builds the adapter for a list of PointsSlot, so the Moshi instance must be able to handle
     * PointsSlot.
     */
    private val listOfPointsSlotAdapter: JsonAdapter<List<PointsSlot>> = moshi.adapter(Types.newParameterizedType(List::class.java, PointsSlot::class.java), emptySet(), "slots")

    override fun toString(): String = "GeneratedJsonAdapter(PointsPhase)"

    override fun fromJson(reader: JsonReader): PointsPhase {
        reader.beginObject()
        // A null after the loop means the key never appeared, because every branch below rejects
        // an explicit JSON null.
        var id: Int? = null
        var isFinished: Boolean? = null
        var toBeConfirmed: Boolean? = null
        var totalPicks: Int? = null
        var correctPicks: Int? = null
        var points: Int? = null
        var slots: List<PointsSlot>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    isFinished = booleanAdapter.fromJson(reader)
                    if (isFinished == null) {
                        throw Util.unexpectedNull("isFinished", "is_finished", reader)
                    }
                }
                2 -> {
                    toBeConfirmed = booleanAdapter.fromJson(reader)
                    if (toBeConfirmed == null) {
                        throw Util.unexpectedNull("toBeConfirmed", "to_be_confirmed", reader)
                    }
                }
                3 -> {
                    totalPicks = intAdapter.fromJson(reader)
                    if (totalPicks == null) {
                        throw Util.unexpectedNull("totalPicks", "total_picks", reader)
                    }
                }
                4 -> {
                    correctPicks = intAdapter.fromJson(reader)
                    if (correctPicks == null) {
                        throw Util.unexpectedNull("correctPicks", "correct_picks", reader)
                    }
                }
                5 -> {
                    points = intAdapter.fromJson(reader)
                    if (points == null) {
                        throw Util.unexpectedNull("points", "points", reader)
                    }
                }
                // slots may be absent, but if it is present it must not be null.
                6 -> {
                    slots = listOfPointsSlotAdapter.fromJson(reader)
                    if (slots == null) {
                        throw Util.unexpectedNull("slots", "slots", reader)
                    }
                }
            }
        }
        reader.endObject()
        val instance = PointsPhase(
            id ?: throw Util.missingProperty("id", "id", reader),
            isFinished ?: throw Util.missingProperty("isFinished", "is_finished", reader),
            toBeConfirmed ?: throw Util.missingProperty("toBeConfirmed", "to_be_confirmed", reader),
            totalPicks ?: throw Util.missingProperty("totalPicks", "total_picks", reader),
            correctPicks ?: throw Util.missingProperty("correctPicks", "correct_picks", reader),
            points ?: throw Util.missingProperty("points", "points", reader)
        )
        // When slots is missing from the input, the instance keeps its default empty list. For
        // example,
        // {"id":3,"is_finished":true,"to_be_confirmed":false,"total_picks":8,"correct_picks":5,"points":50}
        // yields a phase with id 3 and no slots.
        instance.slots = slots ?: instance.slots
        return instance
    }

    override fun toJson(writer: JsonWriter, value_: PointsPhase?) {
        // Passing null throws here; wrap the adapter with nullSafe to write nullable phases.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()

            writer.name("id")
            intAdapter.toJson(writer, value_.id)

            writer.name("is_finished")
            booleanAdapter.toJson(writer, value_.isFinished)

            writer.name("to_be_confirmed")
            booleanAdapter.toJson(writer, value_.toBeConfirmed)

            writer.name("total_picks")
            intAdapter.toJson(writer, value_.totalPicks)

            writer.name("correct_picks")
            intAdapter.toJson(writer, value_.correctPicks)

            writer.name("points")
            intAdapter.toJson(writer, value_.points)

            // slots is always written, and the empty default comes out as an empty array.
            writer.name("slots")
            listOfPointsSlotAdapter.toJson(writer, value_.slots)

            writer.endObject()
        }
    }
}
