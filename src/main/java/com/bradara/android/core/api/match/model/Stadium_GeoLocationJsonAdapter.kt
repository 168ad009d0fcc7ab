/*
 * Converts a JSON object with numeric "latitude" and "longitude" keys into Stadium.GeoLocation and
 * back. Both keys are required, and one double adapter serves both because they share a type.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Stadium_GeoLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Stadium.GeoLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * The last argument names the property in Moshi's error message if no adapter can be found for
   * the type. The same adapter is reused for longitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  override fun toString(): String = "GeneratedJsonAdapter(Stadium.GeoLocation)"

  override fun fromJson(reader: JsonReader): Stadium.GeoLocation {
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order. For {"longitude": 8.5, "latitude": 47.4} the 1 branch runs
      // first, then the 0 branch, and the result is the same.
      when (reader.selectName(options)) {
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails here, so a partial object never yields a point with a coordinate left at
    // 0.0.
    return Stadium.GeoLocation(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Stadium.GeoLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
