/*
 * Converts one timeline entry between JSON and TimelineEvent. Seven child adapters are fetched
 * once from Moshi and reused for every entry, and the actor adapter serves both primaryActor and
 * secondaryActor. fromJson reads the eight keys in any order, skips unknown ones and keeps the
 * last value of a repeated key. After endObject it requires only id and type, and every other
 * property may be absent or null. toJson writes all eight names in declaration order.
 */
package com.bradara.feature.match.api.model.event

import com.bradara.feature.match.api.model.Phase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [TimelineEvent] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class TimelineEventJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineEvent>() {
    /**
     * The index of each name here is its branch number in fromJson, from 0 for id to 7 for
     * injuryTimeMinutesAdded.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "phase", "type", "subType", "time", "primaryActor", "secondaryActor", "injuryTimeMinutesAdded")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val adapterPhaseNullable: JsonAdapter<Phase?> =
        moshi.adapter(Phase::class.java, emptySet(), "phase")

    private val adapterEventResponseType: JsonAdapter<EventResponseType> =
        moshi.adapter(EventResponseType::class.java, emptySet(), "type")

    private val adapterEventSubTypeNullable: JsonAdapter<EventSubType?> =
        moshi.adapter(EventSubType::class.java, emptySet(), "subType")

    private val adapterEventTimeNullable: JsonAdapter<EventTime?> =
        moshi.adapter(EventTime::class.java, emptySet(), "time")

    /**
     * This adapter is shared by primaryActor and secondaryActor; the lookup name only labels
     * Moshi's messages.
     */
    private val adapterEventActorNullable: JsonAdapter<EventActor?> =
        moshi.adapter(EventActor::class.java, emptySet(), "primaryActor")

    /**
     * This is the boxed Integer adapter, so a JSON null for the added minutes reads as null rather
     * than failing.
     */
    private val adapterIntNullable: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "injuryTimeMinutesAdded")

    override fun toString(): String = "GeneratedJsonAdapter(TimelineEvent)"

    override fun fromJson(reader: JsonReader): TimelineEvent {
        var id: String? = null
        var phase: Phase? = null
        var type: EventResponseType? = null
        var subType: EventSubType? = null
        var time: EventTime? = null
        var primaryActor: EventActor? = null
        var secondaryActor: EventActor? = null
        var injuryTimeMinutesAdded: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> phase = adapterPhaseNullable.fromJson(reader)
                // Example: {"id":"e1","type":"RED_CARD"} gives TimelineEvent(id = "e1", type =
                // RED) with all other properties null.
                2 -> type = adapterEventResponseType.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> subType = adapterEventSubTypeNullable.fromJson(reader)
                4 -> time = adapterEventTimeNullable.fromJson(reader)
                5 -> primaryActor = adapterEventActorNullable.fromJson(reader)
                6 -> secondaryActor = adapterEventActorNullable.fromJson(reader)
                // The added minutes are read for any event type; nothing here ties them to
                // ADDED_TIME or INJURY_TIME entries.
                7 -> injuryTimeMinutesAdded = adapterIntNullable.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both required keys are missing, the first check wins, so missingProperty reports id
        // before type.
        return TimelineEvent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            phase = phase,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            subType = subType,
            time = time,
            primaryActor = primaryActor,
            secondaryActor = secondaryActor,
            injuryTimeMinutesAdded = injuryTimeMinutesAdded,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimelineEvent?) {
        if (value_ == null) {
            // Call through nullSafe() when the event may be null, because this adapter itself
            // refuses null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapterString.toJson(writer, value_.id)
        writer.name("phase")
        adapterPhaseNullable.toJson(writer, value_.phase)
        writer.name("type")
        adapterEventResponseType.toJson(writer, value_.type)
        writer.name("subType")
        adapterEventSubTypeNullable.toJson(writer, value_.subType)
        writer.name("time")
        adapterEventTimeNullable.toJson(writer, value_.time)
        writer.name("primaryActor")
        // secondaryActor goes through the same adapter as primaryActor, so both are written in the
        // same format.
        adapterEventActorNullable.toJson(writer, value_.primaryActor)
        writer.name("secondaryActor")
        adapterEventActorNullable.toJson(writer, value_.secondaryActor)
        writer.name("injuryTimeMinutesAdded")
        adapterIntNullable.toJson(writer, value_.injuryTimeMinutesAdded)
        writer.endObject()
    }
}
