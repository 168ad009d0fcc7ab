/*
 * Reads and writes SpectatorDataAttributes as a JSON object keyed event, sponsor, language,
 * footballEntities and location, passing each value to a Moshi adapter for its type. fromJson
 * gathers the values into local nullable variables as keys arrive in any order, then builds the
 * object, requiring only event. toJson writes all five keys in a fixed order, handing null
 * properties to their adapters as well.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.eidos.model.FootballEntity

class SpectatorDataAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<SpectatorDataAttributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "event",
        "sponsor",
        "language",
        "footballEntities",
        "location"
    )

    private val spectatorAttributeEventAdapter: JsonAdapter<SpectatorAttributeEvent> = moshi.adapter(
        SpectatorAttributeEvent::class.java, emptySet(), "event"
    )

    /**
     * One String adapter is shared by sponsor and language, since both have the same type and no
     * qualifier annotations.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "sponsor"
    )

    /**
     * Types.newParameterizedType builds the List<FootballEntity> type at runtime so Moshi can pick
     * an adapter that knows the element type, which List::class.java alone would not carry.
     */
    private val nullableListOfFootballEntityAdapter: JsonAdapter<List<FootballEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FootballEntity::class.java),
            emptySet(), "footballEntities"
        )

    private val nullableSpectatorAttributeLocationAdapter: JsonAdapter<SpectatorAttributeLocation?> =
        moshi.adapter(SpectatorAttributeLocation::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): SpectatorDataAttributes {
        var event: SpectatorAttributeEvent? = null
        var sponsor: String? = null
        var language: String? = null
        var footballEntities: List<FootballEntity>? = null
        var location: SpectatorAttributeLocation? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order of names in options, so "event" is 0 and "location" is 4. A
            // key holding JSON null leaves its nullable field null, except event, which throws at
            // once.
            when (reader.selectName(options)) {
                0 -> event = spectatorAttributeEventAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("event", "event", reader)
                1 -> sponsor = nullableStringAdapter.fromJson(reader)
                2 -> language = nullableStringAdapter.fromJson(reader)
                3 -> footballEntities = nullableListOfFootballEntityAdapter.fromJson(reader)
                4 -> location = nullableSpectatorAttributeLocationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A duplicate key keeps its last value, and a missing optional key ends up null just like
        // an explicit null, so the two cases can't be told apart afterwards.
        return SpectatorDataAttributes(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            sponsor = sponsor,
            language = language,
            footballEntities = footballEntities,
            location = location
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpectatorDataAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are written as JSON null; if the writer's serializeNulls is off, the
        // name and null value are dropped from the output.
        writer.beginObject()
        writer.name("event")
        spectatorAttributeEventAdapter.toJson(writer, value_.event)
        writer.name("sponsor")
        nullableStringAdapter.toJson(writer, value_.sponsor)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("footballEntities")
        nullableListOfFootballEntityAdapter.toJson(writer, value_.footballEntities)
        writer.name("location")
        nullableSpectatorAttributeLocationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("SpectatorDataAttributes")
        append(')')
    }
}
