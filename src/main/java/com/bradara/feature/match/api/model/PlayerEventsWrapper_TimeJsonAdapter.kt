/*
 * Reads and writes the minute, second and added minute of a player event as
 * PlayerEventsWrapper.Time. Every property is optional, so fromJson never throws for a missing or
 * null value, and an empty object yields Time(null, null, null). One boxed Int adapter serves all
 * three keys.
 */
package com.bradara.feature.match.api.model

import com.bradara.feature.common.api.competition.models.Player
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [PlayerEventsWrapper.Time] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerEventsWrapper_TimeJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerEventsWrapper.Time>() {
    /**
     * The JSON key injuryMinute maps to the property injuryTime, both here through index 2 and in
     * toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minute", "second", "injuryMinute")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null reads as null
     * instead of failing.
     */
    private val adapterIntNullable: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minute")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerEventsWrapper.Time)"

    override fun fromJson(reader: JsonReader): PlayerEventsWrapper.Time {
        var minute: Int? = null
        var second: Int? = null
        var injuryTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> minute = adapterIntNullable.fromJson(reader)
                1 -> second = adapterIntNullable.fromJson(reader)
                // Example: {"minute":90,"injuryMinute":3,"extra":1} gives Time(minute = 90, second
                // = null, injuryTime = 3), with extra skipped.
                2 -> injuryTime = adapterIntNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerEventsWrapper.Time(
            minute = minute,
            second = second,
            injuryTime = injuryTime,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerEventsWrapper.Time?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minute")
        adapterIntNullable.toJson(writer, value_.minute)
        writer.name("second")
        adapterIntNullable.toJson(writer, value_.second)
        // The value is written under the JSON name rather than the property name, so the output
        // reads back through fromJson.
        writer.name("injuryMinute")
        adapterIntNullable.toJson(writer, value_.injuryTime)
        writer.endObject()
    }
}
