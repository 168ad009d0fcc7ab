/*
 * Reads and writes EventTime objects as JSON with the keys injuryMinute, minute and second.
 * fromJson collects each key into a nullable local, skips unknown keys and requires only minute.
 * toJson writes all three keys in that order.
 */
package com.bradara.android.core.api.match.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventTimeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventTime>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("injuryMinute", "minute", "second")

    /**
     * Boxed Integer type, so the adapter can return null; it is shared by the two optional keys,
     * injuryMinute and second.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "injuryMinute")

    /**
     * Primitive int adapter, used only for the required minute.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "minute")

    override fun toString(): String = "GeneratedJsonAdapter(EventTime)"

    override fun fromJson(reader: JsonReader): EventTime {
        var injuryMinute: Int? = null
        var minute: Int? = null
        var second: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An absent or null injuryMinute leaves the local null, which passes straight into
                // the result.
                0 -> injuryMinute = nullableIntAdapter.fromJson(reader)

                1 ->
                    minute =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("minute", "minute", reader)

                2 -> second = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Example: {"minute": 45, "injuryMinute": 2} yields EventTime(2, 45, null), while an
        // object without minute throws here after the whole object has been consumed.
        val resolvedMinute =
            minute ?: throw Util.missingProperty("minute", "minute", reader)

        return EventTime(
            injuryMinute = injuryMinute,
            minute = resolvedMinute,
            second = second,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EventTime?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("injuryMinute")
        nullableIntAdapter.toJson(writer, value_.injuryMinute)
        writer.name("minute")
        intAdapter.toJson(writer, value_.minute)
        writer.name("second")
        nullableIntAdapter.toJson(writer, value_.second)
        writer.endObject()
    }
}
