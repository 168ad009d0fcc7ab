/*
 * Converts Condition.Translations to and from a JSON object holding two string-to-string maps,
 * both handled by one shared map delegate. Reading accepts the two keys in any order and skips
 * unknown keys, while writing emits both keys every time.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class Condition_TranslationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Condition.Translations>() {
  /**
   * Index 0 is pitchConditionName and index 1 is weatherConditionName, matching the fromJson
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pitchConditionName",
      "weatherConditionName")

  /**
   * newParameterizedType keeps the String key and value types that a plain Map class would lose to
   * erasure; this one adapter also serves weatherConditionName.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "pitchConditionName")

  public override fun toString(): String = "GeneratedJsonAdapter(Condition.Translations)"

  public override fun fromJson(reader: JsonReader): Condition.Translations {
    var pitchConditionName: Map<String, String>? = null
    var weatherConditionName: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key keeps the last value read.
      when (reader.selectName(options)) {
        0 -> pitchConditionName = nullableMapOfStringStringAdapter.fromJson(reader)
        1 -> weatherConditionName = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys stay null, so {"pitchConditionName":{}} gives an empty pitch map and a null
    // weather map.
    return Condition.Translations(
        pitchConditionName = pitchConditionName,
        weatherConditionName = weatherConditionName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Condition.Translations?): Unit {
    // A null Translations is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pitchConditionName")
    nullableMapOfStringStringAdapter.toJson(writer, value_.pitchConditionName)
    writer.name("weatherConditionName")
    nullableMapOfStringStringAdapter.toJson(writer, value_.weatherConditionName)
    writer.endObject()
  }
}
