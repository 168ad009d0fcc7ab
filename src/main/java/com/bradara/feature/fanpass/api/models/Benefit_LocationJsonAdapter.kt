/*
 * Reads and writes Benefit.Location, whose only field is a map of localized names. An absent or
 * null name yields a Location with a null name, and unknown names are skipped.
 */
package com.bradara.feature.fanpass.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [Benefit.Location].
 */
class Benefit_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Benefit.Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nameMapAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(Benefit.Location)"

  override fun fromJson(reader: JsonReader): Benefit.Location {
    reader.beginObject()
    var name: Map<String, String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameMapAdapter.fromJson(reader)
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // selectName does not consume an unmatched name, so the name and then its value are
              // skipped.
              reader.skipValue()
            }
      }
    }
    reader.endObject()
    return Benefit.Location(
        name = name
    )
  }

  /**
   * Writes the name key even when the map is null, leaving that null to the map adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Benefit.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    nameMapAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
