/*
 * Converts TotalScore to and from JSON, reading and writing both away and home as required
 * integers through one primitive Int adapter.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TotalScoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TotalScore>() {
  /**
   * selectName yields 0 for away and 1 for home.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("away", "home")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "away")

  public override fun toString(): String = "GeneratedJsonAdapter(TotalScore)"

  public override fun fromJson(reader: JsonReader): TotalScore {
    var away: Int? = null
    var home: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either score throws immediately; for example {"away": null, "home": 2}
        // fails on away.
        0 -> away = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away", "away", reader)
        1 -> home = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails only here, after endObject, so {"home": 1} reports away as missing.
    return TotalScore(
        away = away ?: throw Util.missingProperty("away", "away", reader),
        home = home ?: throw Util.missingProperty("home", "home", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: TotalScore?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes away before home, matching the options order.
    writer.name("away")
    intAdapter.toJson(writer, value.away)
    writer.name("home")
    intAdapter.toJson(writer, value.home)
    writer.endObject()
  }
}
