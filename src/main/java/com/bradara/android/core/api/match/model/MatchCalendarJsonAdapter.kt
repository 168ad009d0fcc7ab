/*
 * Converts a MatchCalendar to and from a JSON object whose only recognised key, "data", holds an
 * array of MatchCalendarDay. Each element is handled by the list adapter Moshi supplies for that
 * element type. Unknown keys are skipped when reading. A null or absent "data" makes fromJson
 * throw.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchCalendarJsonAdapter(moshi: Moshi) : JsonAdapter<MatchCalendar>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The parameterized type carries the element type to Moshi, since List::class.java alone does
   * not say what the list holds.
   */
  private val listOfMatchCalendarDayAdapter: JsonAdapter<List<MatchCalendarDay>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchCalendarDay::class.java),
      emptySet(), "data")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MatchCalendar").append(')') }

  public override fun fromJson(reader: JsonReader): MatchCalendar {
    var data: List<MatchCalendarDay>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = listOfMatchCalendarDayAdapter.fromJson(reader) ?: throw
            // Error messages name the property "data_" while the JSON key is "data".
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array yields an empty list and is accepted here; only a missing key throws.
    return MatchCalendar(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MatchCalendar?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("data")
      listOfMatchCalendarDayAdapter.toJson(writer, value_.data)
      writer.endObject()
  }
}
