/*
 * Converts Leg to and from a JSON object with the keys "dateTimeFrom", "dateTimeTo", "number" and
 * "translations". One nullable Date adapter serves both date keys, an Int adapter reads number,
 * and a Leg.Translations adapter reads the nested object. The two dates are optional, while number
 * and translations must be present and non-null. Unknown keys are skipped.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class LegJsonAdapter(moshi: Moshi) : JsonAdapter<Leg>() {

  private val options: JsonReader.Options = JsonReader.Options.of("dateTimeFrom", "dateTimeTo",
      "number", "translations")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "dateTimeFrom")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

  private val translationsAdapter: JsonAdapter<Leg.Translations> =
      moshi.adapter(Leg.Translations::class.java, emptySet(), "translations")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Leg").append(')')
      }

  override fun fromJson(reader: JsonReader): Leg {
    var dateTimeFrom: Date? = null
    var dateTimeTo: Date? = null
    // number stays null until its key is read, which lets the missing-property check below tell an
    // absent key apart from a parsed value such as 0.
    var number: Int? = null
    var translations: Leg.Translations? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both date fields share one adapter, so the same Date format rules apply to the start and
        // the end of the leg.
        0 -> dateTimeFrom = nullableDateAdapter.fromJson(reader)
        1 -> dateTimeTo = nullableDateAdapter.fromJson(reader)
        2 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        3 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "translations", "translations", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Leg(
        dateTimeFrom = dateTimeFrom,
        dateTimeTo = dateTimeTo,
        number = number ?: throw Util.missingProperty("number", "number", reader),
        translations = translations ?: throw Util.missingProperty("translations", "translations",
            reader)
        )
  }

  /**
   * Writes the four names in this fixed order, regardless of the order in which they were read.
   */
  override fun toJson(writer: JsonWriter, value_: Leg?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateTimeFrom")
    nullableDateAdapter.toJson(writer, value_.dateTimeFrom)
    writer.name("dateTimeTo")
    nullableDateAdapter.toJson(writer, value_.dateTimeTo)
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.name("translations")
    translationsAdapter.toJson(writer, value_.translations)
    writer.endObject()
  }
}
