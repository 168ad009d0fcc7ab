/*
 * Reads and writes Phase objects as JSON through Moshi. fromJson walks the object's keys once,
 * sends each known key by its index in options to a shared per-type adapter, and keeps the values
 * in nullable locals. After the object closes it checks that all eight constructor fields were
 * seen, builds the Phase, and then assigns slots separately because slots is not a constructor
 * parameter. toJson writes all nine keys in a fixed order. The per-type adapters are created once
 * in the constructor and reused for every call.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PhaseJsonAdapter(moshi: Moshi) : JsonAdapter<Phase>() {

    /**
     * The position of each name here is the branch number used in fromJson, so reordering this
     * list means renumbering the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "order", "is_finished", "start_at", "end_at", "is_in_progress", "slots")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Asks Moshi for the primitive boolean type when the platform provides one and falls back to
     * the boxed class; one instance serves both is_finished and is_in_progress.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType ?: Boolean::class.java, emptySet(), "isFinished")

    private val listOfSlotAdapter: JsonAdapter<List<Slot>> = moshi.adapter(Types.newParameterizedType(List::class.java, Slot::class.java), emptySet(), "slots")

    /**
     * Capacity 27 matches the exact length of GeneratedJsonAdapter(Phase): 21 + 5 + 1 characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Phase")
        (this as StringBuilder).append(')')
    }

    override fun fromJson(reader: JsonReader): Phase {
        reader.beginObject()
        var id: Int? = null
        var type: String? = null
        var name: String? = null
        var order: Int? = null
        var isFinished: Boolean? = null
        var startAt: String? = null
        var endAt: String? = null
        var isInProgress: Boolean? = null
        var slots: List<Slot>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; a duplicate key reaches its branch
            // again, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects, are discarded so
                    // that extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a required field fails at once; this is kept
                        // apart from the field being absent, which is checked after the loop.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader)
                    }
                }
                4 -> {
                    isFinished = booleanAdapter.fromJson(reader)
                    if (isFinished == null) {
                        throw Util.unexpectedNull("isFinished", "is_finished", reader)
                    }
                }
                5 -> {
                    startAt = stringAdapter.fromJson(reader)
                    if (startAt == null) {
                        throw Util.unexpectedNull("startAt", "start_at", reader)
                    }
                }
                6 -> {
                    endAt = stringAdapter.fromJson(reader)
                    if (endAt == null) {
                        throw Util.unexpectedNull("endAt", "end_at", reader)
                    }
                }
                7 -> {
                    isInProgress = booleanAdapter.fromJson(reader)
                    if (isInProgress == null) {
                        throw Util.unexpectedNull("isInProgress", "is_in_progress", reader)
                    }
                }
                8 -> {
                    slots = listOfSlotAdapter.fromJson(reader)
                    if (slots == null) {
                        throw Util.unexpectedNull("slots", "slots", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Each required constructor field must have appeared. For example, an object with no
        // end_at key fails here with a missing-property error even if every other key is present.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (order == null) {
            throw Util.missingProperty("order", "order", reader)
        }
        if (isFinished == null) {
            throw Util.missingProperty("isFinished", "is_finished", reader)
        }
        if (startAt == null) {
            throw Util.missingProperty("startAt", "start_at", reader)
        }
        if (endAt == null) {
            throw Util.missingProperty("endAt", "end_at", reader)
        }
        if (isInProgress == null) {
            throw Util.missingProperty("isInProgress", "is_in_progress", reader)
        }
        val phase = Phase(
            id = id,
            type = type,
            name = name,
            order = order,
            isFinished = isFinished,
            startAt = startAt,
            endAt = endAt,
            isInProgress = isInProgress,
        )
        return phase.apply {
            // slots is still null only when the key was absent, because an explicit null has
            // already thrown; in that case the property keeps its default empty list.
            this.slots = slots ?: this.slots
        }
    }

    override fun toJson(writer: JsonWriter, value_: Phase?) {
        if (value_ == null) {
            // Null Phase values are rejected; callers that need nulls must wrap this adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("is_finished")
        booleanAdapter.toJson(writer, value_.isFinished)
        writer.name("start_at")
        stringAdapter.toJson(writer, value_.startAt)
        writer.name("end_at")
        stringAdapter.toJson(writer, value_.endAt)
        writer.name("is_in_progress")
        booleanAdapter.toJson(writer, value_.isInProgress)
        writer.name("slots")
        // slots is always written, even when empty, so a Phase read without slots is written back
        // with slots as an empty array.
        listOfSlotAdapter.toJson(writer, value_.slots)
        writer.endObject()
    }
}
