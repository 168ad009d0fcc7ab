/*
 * Converts Condition to and from JSON objects, accepting keys in any order when reading and
 * writing them in one fixed order. The constructor takes one delegate adapter per field type from
 * the given Moshi, and the single Int adapter is shared by humidity, temperature and windSpeed.
 * fromJson gathers values in local variables and builds Condition only after the object closes, so
 * a missing key leaves that field null; toJson writes all six keys.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ConditionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Condition>() {
  /**
   * Each name's position is the number matched in fromJson's when, so reordering names means
   * renumbering those branches; for example, "temperature" is index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("humidity", "pitchCondition",
      "temperature", "translations", "weatherCondition", "windSpeed")

  /**
   * The boxed Integer type lets the result be null instead of a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "humidity")

  private val nullablePitchConditionAdapter: JsonAdapter<Condition.PitchCondition?> =
      moshi.adapter(Condition.PitchCondition::class.java, emptySet(), "pitchCondition")

  private val nullableTranslationsAdapter: JsonAdapter<Condition.Translations?> =
      moshi.adapter(Condition.Translations::class.java, emptySet(), "translations")

  private val nullableWeatherConditionAdapter: JsonAdapter<Condition.WeatherCondition?> =
      moshi.adapter(Condition.WeatherCondition::class.java, emptySet(), "weatherCondition")

  public override fun toString(): String = "GeneratedJsonAdapter(Condition)"

  public override fun fromJson(reader: JsonReader): Condition {
    var humidity: Int? = null
    var pitchCondition: Condition.PitchCondition? = null
    var temperature: Int? = null
    var translations: Condition.Translations? = null
    var weatherCondition: Condition.WeatherCondition? = null
    var windSpeed: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched name's index in options, or -1 for a name not listed; a
      // repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> humidity = nullableIntAdapter.fromJson(reader)
        1 -> pitchCondition = nullablePitchConditionAdapter.fromJson(reader)
        2 -> temperature = nullableIntAdapter.fromJson(reader)
        3 -> translations = nullableTranslationsAdapter.fromJson(reader)
        4 -> weatherCondition = nullableWeatherConditionAdapter.fromJson(reader)
        5 -> windSpeed = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so unknown
          // fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields never seen stay null, so an empty object {} yields a Condition with all six fields
    // null.
    return Condition(
        humidity = humidity,
        pitchCondition = pitchCondition,
        temperature = temperature,
        translations = translations,
        weatherCondition = weatherCondition,
        windSpeed = windSpeed
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Condition?): Unit {
    // A null Condition is rejected here rather than written as JSON null; the message points
    // callers to the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in this fixed order whichever fields hold values.
    writer.name("humidity")
    nullableIntAdapter.toJson(writer, value_.humidity)
    writer.name("pitchCondition")
    nullablePitchConditionAdapter.toJson(writer, value_.pitchCondition)
    writer.name("temperature")
    nullableIntAdapter.toJson(writer, value_.temperature)
    writer.name("translations")
    nullableTranslationsAdapter.toJson(writer, value_.translations)
    writer.name("weatherCondition")
    nullableWeatherConditionAdapter.toJson(writer, value_.weatherCondition)
    writer.name("windSpeed")
    nullableIntAdapter.toJson(writer, value_.windSpeed)
    writer.endObject()
  }
}
