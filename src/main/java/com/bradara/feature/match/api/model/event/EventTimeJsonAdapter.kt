/*
 * Reads and writes EventTime JSON in which minute is a required integer and injuryMinute and
 * second are optional. Two Int adapters are kept: the primitive one rejects null for minute, and
 * the boxed one lets the optional fields be null.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventTimeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventTime>() {
  /**
   * The indexes differ from the constructor order: 0 is injuryMinute, 1 is minute and 2 is second,
   * and the when branches follow this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("injuryMinute", "minute", "second")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "injuryMinute")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minute")

  public override fun toString(): String = "GeneratedJsonAdapter(EventTime)"

  public override fun fromJson(reader: JsonReader): EventTime {
    var injuryMinute: Int? = null
    var minute: Int? = null
    var second: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> injuryMinute = nullableIntAdapter.fromJson(reader)
        // An explicit null minute throws at read time, and an absent minute throws when the object
        // is built.
        1 -> minute = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minute", "minute",
            reader)
        2 -> second = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventTime(
        minute = minute ?: throw Util.missingProperty("minute", "minute", reader),
        injuryMinute = injuryMinute,
        second = second
    )
  }

  public override fun toJson(writer: JsonWriter, value: EventTime?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Fields are written in the order injuryMinute, minute, second, which is the same order as the
    // options list.
    writer.name("injuryMinute")
    nullableIntAdapter.toJson(writer, value.injuryMinute)
    writer.name("minute")
    intAdapter.toJson(writer, value.minute)
    writer.name("second")
    nullableIntAdapter.toJson(writer, value.second)
    writer.endObject()
  }
}
