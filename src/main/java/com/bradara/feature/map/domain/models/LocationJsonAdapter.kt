/*
 * Converts between Location and a JSON object with "lat" and "lng" members. fromJson matches names
 * through the options table and skips any other member. It requires both coordinates, throwing on
 * an explicit null or a missing name, and toJson writes both in fixed order. Moshi supplies an
 * adapter for Location to FeaturedPlaceDetailJsonAdapter's location member.
 */
package com.bradara.feature.map.domain.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
@Suppress("REDUNDANT_NULLABLE")
public class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  /**
   * One double adapter serves both coordinates.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

  public override fun fromJson(reader: JsonReader): Location {
    var result: Location? = null
    reader.beginObject()

    var lat: Double? = null
    var lng: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated "lat" or "lng" overwrites the earlier value, so the last occurrence wins.
          lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        }
        1 -> {
          lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
        }
      }
    }
    reader.endObject()
    // Neither coordinate has a default, so an object lacking either one throws missingProperty
    // with that JSON name instead of building a Location.
    result = Location(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }

  /**
   * The capacity 30 is the exact length of "GeneratedJsonAdapter(Location)".
   */
  public override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(")
    append("Location")
    append(')')
  }
}
