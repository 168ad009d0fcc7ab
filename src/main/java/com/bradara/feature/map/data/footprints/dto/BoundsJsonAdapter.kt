/*
 * Moshi adapter for Bounds. fromJson reads the keys in any order, matching them against a prebuilt
 * Options table, and skips unknown keys. It fails when a field is JSON null or missing. toJson
 * writes the four fields in a fixed order.
 */
package com.bradara.feature.map.data.footprints.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BoundsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Bounds>() {
  override fun toString(): String = "GeneratedJsonAdapter(${"Bounds"})"

  /**
   * The index of each name here is the number its branch in fromJson matches, so reordering this
   * list would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("north", "south", "east", "west")

  /**
   * A single Double adapter is shared by all four fields.
   */
  private val doubleAdapter: JsonAdapter<Double> =       moshi.adapter(Double::class.java, emptySet(),
      "north")

  override fun fromJson(reader: JsonReader): Bounds {
    // Null here means the key has not been seen yet; if a key repeats, its last value wins.
    var north: Double? = null
    var south: Double? = null
    var east: Double? = null
    var west: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, while an absent key is only
        // caught by missingProperty after the object ends.
        0 -> north = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("north",
            "north", reader)
        1 -> south = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("south",
            "south", reader)
        2 -> east = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("east",
            "east", reader)
        3 -> west = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("west",
            "west", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well, so the reader stays positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Bounds(
        north = north ?: throw Util.missingProperty("north",
        "north", reader),
        south = south ?: throw Util.missingProperty("south",
        "south", reader),
        east = east ?: throw Util.missingProperty("east",
        "east", reader),
        west = west ?: throw Util.missingProperty("west",
        "west", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Bounds?) {
    // Null is rejected here; nullable values need the nullSafe wrapper the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("north")
    doubleAdapter.toJson(writer, value_.north)
    writer.name("south")
    doubleAdapter.toJson(writer, value_.south)
    writer.name("east")
    doubleAdapter.toJson(writer, value_.east)
    writer.name("west")
    doubleAdapter.toJson(writer, value_.west)
    writer.endObject()
  }
}
