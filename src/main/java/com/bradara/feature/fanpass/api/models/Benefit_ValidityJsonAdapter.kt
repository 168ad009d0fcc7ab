/*
 * Reads and writes one Benefit.Validity window: a cardinality, start and end dates, a list of
 * places and a match id. Every field is optional, so a window missing both dates still parses,
 * though getCurrentOrUpcomingValidity never selects a window without both bounds.
 */
package com.bradara.feature.fanpass.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

/**
 * JsonAdapter for [Benefit.Validity].
 */
class Benefit_ValidityJsonAdapter(moshi: Moshi) : JsonAdapter<Benefit.Validity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardinality", "from", "places",
      "to", "matchId")

  /**
   * Uses the boxed Integer type so that cardinality can be read as null.
   */
  private val cardinalityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cardinality")

  /**
   * One Date adapter serves both from and to; Moshi has no built-in Date adapter, so building this
   * requires the given Moshi to have one registered.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "from")

  private val placesAdapter: JsonAdapter<List<Benefit.Location>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Benefit.Location::class.java),
      emptySet(), "places")

  private val matchIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "matchId")

  override fun toString(): String = "GeneratedJsonAdapter(Benefit.Validity)"

  override fun fromJson(reader: JsonReader): Benefit.Validity {
    reader.beginObject()
    var cardinality: Int? = null
    var from: Date? = null
    var places: List<Benefit.Location>? = null
    var to: Date? = null
    var matchId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cardinality = cardinalityAdapter.fromJson(reader)
        1 -> from = dateAdapter.fromJson(reader)
        2 -> places = placesAdapter.fromJson(reader)
        3 -> to = dateAdapter.fromJson(reader)
        4 -> matchId = matchIdAdapter.fromJson(reader)
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Unmatched names are not consumed by selectName, so the name and its value are both
              // skipped.
              reader.skipValue()
            }
      }
    }
    reader.endObject()
    return Benefit.Validity(
        cardinality = cardinality,
        from = from,
        places = places,
        to = to,
        matchId = matchId
    )
  }

  override fun toJson(writer: JsonWriter, value_: Benefit.Validity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All five names are written in options order, including those with null values.
    writer.beginObject()
    writer.name("cardinality")
    cardinalityAdapter.toJson(writer, value_.cardinality)
    writer.name("from")
    dateAdapter.toJson(writer, value_.from)
    writer.name("places")
    placesAdapter.toJson(writer, value_.places)
    writer.name("to")
    dateAdapter.toJson(writer, value_.to)
    writer.name("matchId")
    matchIdAdapter.toJson(writer, value_.matchId)
    writer.endObject()
  }
}
