/*
 * Converts FormGuide, a match id with home and away lists of FormGuideItem, to and from JSON. Each
 * list element goes through whatever FormGuideItem adapter Moshi supplies. All four keys are
 * required and none may be null, while unknown keys are skipped.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormGuideJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormGuide>() {
  /**
   * The order here fixes the indices 0 to 3 that fromJson matches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "match_id", "home_team",
      "away_team")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  /**
   * One list adapter serves both home_team and away_team; an empty array decodes to an empty list,
   * which counts as present.
   */
  private val listOfFormGuideItemAdapter: JsonAdapter<List<FormGuideItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormGuideItem::class.java), emptySet(), "homeTeam")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("FormGuide").append(')')
      }

  override fun fromJson(reader: JsonReader): FormGuide {
    // Unlike the item adapter, every field starts null here, and a null after the loop means the
    // key never appeared.
    var id: Int? = null
    var matchId: Int? = null
    var homeTeam: List<FormGuideItem>? = null
    var awayTeam: List<FormGuideItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
          -1 -> {
          reader.skipName()
          reader.skipValue()
        }
          0 -> {
        id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
      }
        1 -> {
        matchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "match_id", reader)
      }
        2 -> {
        homeTeam = listOfFormGuideItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam",
            "home_team", reader)
      }
        3 -> {
        awayTeam = listOfFormGuideItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam",
            "away_team", reader)
      }
    }
  }
  reader.endObject()
  // The first missing key throws, checked in the order id, match_id, home_team, away_team; named
  // arguments keep this call independent of constructor parameter order.
  return FormGuide(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        matchId = matchId ?: throw Util.missingProperty("matchId", "match_id", reader),
        homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "home_team", reader),
        awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "away_team", reader)
    )
    }

  override fun toJson(writer: JsonWriter, value_: FormGuide?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the four keys in a fixed order, each list as a JSON array through the same list
    // adapter.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("match_id")
    intAdapter.toJson(writer, value_.matchId)
    writer.name("home_team")
    listOfFormGuideItemAdapter.toJson(writer, value_.homeTeam)
    writer.name("away_team")
    listOfFormGuideItemAdapter.toJson(writer, value_.awayTeam)
    writer.endObject()
    }
   }
