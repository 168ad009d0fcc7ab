/*
 * Converts a JSON object with the keys "date" and "dateTime" to and from KickOffTime. Each value
 * is handed to a Date adapter taken from the Moshi instance passed in. Reading accepts the keys in
 * any order and skips unknown ones. "date" must be present and non-null, while "dateTime" may be
 * absent or null.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class KickOffTimeJsonAdapter(moshi: Moshi) : JsonAdapter<KickOffTime>() {

  private val options: JsonReader.Options = JsonReader.Options.of("date", "dateTime")

  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "date")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "dateTime")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("KickOffTime").append(')')
      }

  override fun fromJson(reader: JsonReader): KickOffTime {
    var date: Date? = null
    var dateTime: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key that is not listed. If a
      // key is repeated, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        1 -> dateTime = nullableDateAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no "date" key ever appeared, date is still null here, so construction fails with a
    // missing-property error instead of falling back to a default.
    return KickOffTime(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        dateTime = dateTime
        )
  }

  override fun toJson(writer: JsonWriter, value_: KickOffTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("dateTime")
    nullableDateAdapter.toJson(writer, value_.dateTime)
    writer.endObject()
  }
}
