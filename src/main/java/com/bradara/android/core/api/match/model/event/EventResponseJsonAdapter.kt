/*
 * Converts event JSON objects to EventResponse values and back through Moshi. The constructor
 * looks up one child adapter per field type from the given Moshi. fromJson matches each key
 * against options, collects the values in local variables and builds the result only after the
 * object closes. toJson writes the same ten keys in a fixed order, and the JSON key timestamp
 * carries the eventDate property in both directions.
 */
package com.bradara.android.core.api.match.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.match.model.Phase
import java.util.Date

class EventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventResponse>() {
    /**
     * Key order is the index contract with the when in fromJson: selectName returns the position
     * here, so timestamp is 1 and type is 4. Inserting or reordering a name without renumbering
     * the branches sends values to the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "timestamp",
            "matchId",
            "phase",
            "type",
            "subType",
            "totalScore",
            "time",
            "primaryActor",
            "secondaryActor",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requested under the property name eventDate, though the JSON key it serves is timestamp.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "eventDate")

    private val nullablePhaseAdapter: JsonAdapter<Phase?> =
        moshi.adapter(Phase::class.java, emptySet(), "phase")

    private val eventTypeAdapter: JsonAdapter<EventType> =
        moshi.adapter(EventType::class.java, emptySet(), "type")

    private val nullableEventSubTypeAdapter: JsonAdapter<EventSubType?> =
        moshi.adapter(EventSubType::class.java, emptySet(), "subType")

    private val nullableTotalScoreAdapter: JsonAdapter<TotalScore?> =
        moshi.adapter(TotalScore::class.java, emptySet(), "totalScore")

    private val nullableEventTimeAdapter: JsonAdapter<EventTime?> =
        moshi.adapter(EventTime::class.java, emptySet(), "time")

    /**
     * One adapter serves both primaryActor and secondaryActor, since both have type EventActor?.
     */
    private val nullableEventActorAdapter: JsonAdapter<EventActor?> =
        moshi.adapter(EventActor::class.java, emptySet(), "primaryActor")

    override fun toString(): String = "GeneratedJsonAdapter(EventResponse)"

    /**
     * A JSON null for id, timestamp, matchId or type throws while reading, and an absent one
     * throws after the object ends. phase, subType, totalScore, time and both actors stay null
     * when absent or null. A repeated key overwrites the earlier value, so the last occurrence
     * wins.
     */
    override fun fromJson(reader: JsonReader): EventResponse {
        var id: String? = null
        var eventDate: Date? = null
        var matchId: String? = null
        var phase: Phase? = null
        var type: EventType? = null
        var subType: EventSubType? = null
        var totalScore: TotalScore? = null
        var time: EventTime? = null
        var primaryActor: EventActor? = null
        var secondaryActor: EventActor? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: a key named extra gives -1 and its whole value is skipped, so unknown
            // fields never fail parsing; a key named type gives 4.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id =
                        stringAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 ->
                    eventDate =
                        dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("eventDate", "timestamp", reader)

                2 ->
                    matchId =
                        stringAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("matchId", "matchId", reader)

                3 -> phase = nullablePhaseAdapter.fromJson(reader)

                4 ->
                    type =
                        eventTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)

                5 -> subType = nullableEventSubTypeAdapter.fromJson(reader)

                6 -> totalScore = nullableTotalScoreAdapter.fromJson(reader)

                7 -> time = nullableEventTimeAdapter.fromJson(reader)

                8 -> primaryActor = nullableEventActorAdapter.fromJson(reader)

                9 -> secondaryActor = nullableEventActorAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Arguments are checked in order id, eventDate, matchId, type, so an object holding only
        // id and matchId fails at eventDate, and the error names both eventDate and timestamp.
        return EventResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            eventDate = eventDate ?: throw Util.missingProperty("eventDate", "timestamp", reader),
            matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
            phase = phase,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            subType = subType,
            totalScore = totalScore,
            time = time,
            primaryActor = primaryActor,
            secondaryActor = secondaryActor,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EventResponse?,
    ) {
        // Only a non-null event can be written; callers holding a possibly null value need the
        // adapter wrapped by nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written on every call in options order, nullable ones included, so a
        // value read back by fromJson restores every property.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("timestamp")
        dateAdapter.toJson(writer, value_.eventDate)
        writer.name("matchId")
        stringAdapter.toJson(writer, value_.matchId)
        writer.name("phase")
        nullablePhaseAdapter.toJson(writer, value_.phase)
        writer.name("type")
        eventTypeAdapter.toJson(writer, value_.type)
        writer.name("subType")
        nullableEventSubTypeAdapter.toJson(writer, value_.subType)
        writer.name("totalScore")
        nullableTotalScoreAdapter.toJson(writer, value_.totalScore)
        writer.name("time")
        nullableEventTimeAdapter.toJson(writer, value_.time)
        writer.name("primaryActor")
        nullableEventActorAdapter.toJson(writer, value_.primaryActor)
        writer.name("secondaryActor")
        nullableEventActorAdapter.toJson(writer, value_.secondaryActor)
        writer.endObject()
    }
}
