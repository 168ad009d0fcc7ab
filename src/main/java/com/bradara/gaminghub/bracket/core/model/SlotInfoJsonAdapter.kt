/*
 * Converts SlotInfo to and from a JSON object with snake_case keys, using one child adapter per
 * value type. fromJson collects each recognised key into a nullable local and builds SlotInfo only
 * after the whole object is read, so the order of keys in the input does not matter. toJson writes
 * the same seven keys in a fixed order, so the options list and the write calls must spell each
 * key the same way.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlotInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SlotInfo>() {
  /**
   * selectName returns the position of the matched key in this list, so this order must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "status",
      "start_at",
      "home_team_id",
      "away_team_id",
      "winner_team_id",
      "game_data",
  )

  /**
   * Reused for id, home_team_id and away_team_id, despite the "id" label.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * The boxed Int type lets winner_team_id be JSON null, which leaves winnerTeamId null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "winnerTeamId")

  private val listOfSlotInfoDataAdapter: JsonAdapter<List<SlotInfoData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SlotInfoData::class.java),
      emptySet(), "gameData")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter").append("(").append("SlotInfo").append(")")
  }

  override fun fromJson(reader: JsonReader): SlotInfo {
    // Each local stays null until its key is read; if a key appears twice, the later value
    // overwrites the earlier one.
    var id: Int? = null

    var status: String? = null

    var startAt: String? = null

    var homeTeamId: Int? = null

    var awayTeamId: Int? = null

    var winnerTeamId: Int? = null

    var gameData: List<SlotInfoData>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A key that is present with a null value fails here, while a key left out entirely
            // fails later with missingProperty.
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        1 -> status = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)

        2 -> startAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("startAt", "start_at", reader)

        3 -> homeTeamId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("homeTeamId", "home_team_id", reader)

        4 -> awayTeamId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("awayTeamId", "away_team_id", reader)

        // There is no null check, so both a null and an absent winner_team_id give a null
        // winnerTeamId.
        5 -> winnerTeamId = nullableIntAdapter.fromJson(reader)

        6 -> gameData = listOfSlotInfoDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gameData", "game_data", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked only after endObject, so the error names whichever required key
    // never appeared.
    return SlotInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        startAt = startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
        homeTeamId = homeTeamId ?: throw Util.missingProperty("homeTeamId", "home_team_id", reader),
        awayTeamId = awayTeamId ?: throw Util.missingProperty("awayTeamId", "away_team_id", reader),
        winnerTeamId = winnerTeamId,
    ).apply {
      // gameData is assigned outside the constructor; when game_data is absent, SlotInfo keeps the
      // gameData it was created with.
      this.gameData = gameData ?: this.gameData
    }
  }

  override fun toJson(writer: JsonWriter, value_: SlotInfo?) {
    if (value_ == null) {
      // This adapter always needs an object; null values have to be handled by a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("start_at")
    stringAdapter.toJson(writer, value_.startAt)
    writer.name("home_team_id")
    intAdapter.toJson(writer, value_.homeTeamId)
    writer.name("away_team_id")
    intAdapter.toJson(writer, value_.awayTeamId)
    writer.name("winner_team_id")
    nullableIntAdapter.toJson(writer, value_.winnerTeamId)
    writer.name("game_data")
    listOfSlotInfoDataAdapter.toJson(writer, value_.gameData)
    writer.endObject()
  }
}
