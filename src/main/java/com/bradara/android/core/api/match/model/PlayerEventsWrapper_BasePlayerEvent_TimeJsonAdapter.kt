/*
 * Converts a player event's Time between JSON objects and PlayerEventsWrapper.BasePlayerEvent.Time
 * through Moshi's JsonReader and JsonWriter. fromJson collects keys into local nullables in any
 * order and builds Time only after the object closes. toJson writes the same three keys back in a
 * fixed order.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class PlayerEventsWrapper_BasePlayerEvent_TimeJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerEventsWrapper.BasePlayerEvent.Time>() {
    /**
     * Each name's position is the index selectName returns, so reordering these strings means
     * reordering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("minute", "second", "injuryMinute")

    /**
     * This one primitive-int adapter serves both minute and second.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minute")

    /**
     * javaObjectType asks for the boxed Integer adapter, so injuryMinute can carry a null in both
     * directions.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "injuryMinute")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerEventsWrapper.BasePlayerEvent.Time)"

    override fun fromJson(reader: JsonReader): PlayerEventsWrapper.BasePlayerEvent.Time {
        var minute: kotlin.Int? = null
        var second: kotlin.Int? = null
        var injuryMinute: kotlin.Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for minute or second throws unexpectedNull here, while a key that
                // never appears is caught after endObject by missingProperty. If a key repeats,
                // the last value read wins.
                0 -> minute = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minute", "minute", reader)
                1 -> second = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("second", "second", reader)
                // Not checked for null, so {"injuryMinute": null} and an absent key both leave it
                // null.
                2 -> injuryMinute = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only minute and second are required. An object holding just {"minute": 45, "second": 0}
        // yields Time(45, 0, null).
        return PlayerEventsWrapper.BasePlayerEvent.Time(
                minute = minute ?: throw Util.missingProperty("minute", "minute", reader),
                second = second ?: throw Util.missingProperty("second", "second", reader),
                injuryMinute = injuryMinute
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerEventsWrapper.BasePlayerEvent.Time?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minute")
        intAdapter.toJson(writer, value_.minute)
        writer.name("second")
        intAdapter.toJson(writer, value_.second)
        writer.name("injuryMinute")
        nullableIntAdapter.toJson(writer, value_.injuryMinute)
        writer.endObject()
    }
}
