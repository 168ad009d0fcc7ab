/*
 * Converts a map footprint between JSON and FootprintDto, where all six fields are required. A
 * known name with a JSON null fails at once through Util.unexpectedNull, and after the object ends
 * any name never seen fails through Util.missingProperty, both reporting the Kotlin property, its
 * JSON name and the reader's path. Unknown names are skipped, and a write emits the six fields in
 * the order of the options table.
 */
package com.bradara.feature.map.data.footprints.dto

import com.bradara.feature.map.domain.models.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FootprintDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FootprintDto>() {
  override fun toString(): String = "GeneratedJsonAdapter(${"FootprintDto"})"

  /**
   * Indexes 0 to 5 here are the branches of fromJson's when; place_id and footprint fill placeId
   * and footprintImage.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("city", "place_id", "title", "footprint", "location", "bounds")

  /**
   * This non-null String adapter is shared by city, place_id, title and footprint; a null it
   * returns is what sends a field to unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java, emptySet(),
      "location")

  private val boundsAdapter: JsonAdapter<Bounds> = moshi.adapter(Bounds::class.java, emptySet(),
      "bounds")

  /**
   * Locals start null and only non-null values are ever stored, so null after the loop means the
   * name never appeared.
   */
  override fun fromJson(reader: JsonReader): FootprintDto {
    var city: String? = null
    var placeId: String? = null
    var title: String? = null
    var footprintImage: String? = null
    var location: Location? = null
    var bounds: Bounds? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> city = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("city",
            "city", reader)
        1 -> placeId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("placeId",
            "place_id", reader)
        2 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title",
            "title", reader)
        3 -> footprintImage = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("footprintImage",
            "footprint", reader)
        4 -> location = locationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("location",
            "location", reader)
        5 -> bounds = boundsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bounds",
            "bounds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value after the name leaves the reader on the next name for hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order: an object with only city and title fails on place_id, before
    // footprint, location or bounds are looked at.
    return FootprintDto(
        city = city ?: throw Util.missingProperty("city",
        "city", reader),
        placeId = placeId ?: throw Util.missingProperty("placeId",
        "place_id", reader),
        title = title ?: throw Util.missingProperty("title",
        "title", reader),
        footprintImage = footprintImage ?: throw Util.missingProperty("footprintImage",
        "footprint", reader),
        location = location ?: throw Util.missingProperty("location",
        "location", reader),
        bounds = bounds ?: throw Util.missingProperty("bounds",
        "bounds", reader)
    )
  }

  /**
   * A null DTO throws NullPointerException; every field is non-null, so each name is always
   * written with a value.
   */
  override fun toJson(writer: JsonWriter, value_: FootprintDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("place_id")
    stringAdapter.toJson(writer, value_.placeId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("footprint")
    stringAdapter.toJson(writer, value_.footprintImage)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("bounds")
    boundsAdapter.toJson(writer, value_.bounds)
    writer.endObject()
  }
}
