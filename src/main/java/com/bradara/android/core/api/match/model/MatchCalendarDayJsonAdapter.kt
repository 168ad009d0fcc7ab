/*
 * Converts a MatchCalendarDay to and from a JSON object with the keys "date" and
 * "numberOfMatches", using Date and Int adapters obtained from the given Moshi instance. fromJson
 * accepts the keys in any order and skips unknown keys. It throws if either value is an explicit
 * null or if either key is absent. toJson always writes both keys in a fixed order.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class MatchCalendarDayJsonAdapter(moshi: Moshi) : JsonAdapter<MatchCalendarDay>() {
  /**
   * The order of these names sets the indexes that fromJson matches on: "date" is 0 and
   * "numberOfMatches" is 1. Reordering this list without changing the when branches would swap the
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "numberOfMatches")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numberOfMatches")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MatchCalendarDay").append(')') }

  public override fun fromJson(reader: JsonReader): MatchCalendarDay {
    var date: Date? = null
    var numberOfMatches: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options. If a key appears twice, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> numberOfMatches = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "numberOfMatches", "numberOfMatches", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader is positioned at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"date": ...} with no numberOfMatches key reaches this point with a null
    // numberOfMatches and throws missingProperty.
    return MatchCalendarDay(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        numberOfMatches = numberOfMatches ?: throw Util.missingProperty("numberOfMatches",
            "numberOfMatches", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MatchCalendarDay?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("date")
      dateAdapter.toJson(writer, value_.date)
      writer.name("numberOfMatches")
      intAdapter.toJson(writer, value_.numberOfMatches)
      writer.endObject()
  }
}
