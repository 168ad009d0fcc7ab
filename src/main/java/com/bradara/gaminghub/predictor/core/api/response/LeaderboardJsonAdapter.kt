/*
 * Converts between JSON objects and Leaderboard values for Moshi. fromJson reads the object's keys
 * in one pass and matches each against the options table by index. The two list keys go through
 * one shared list adapter and the three flag keys through one shared nullable Boolean adapter. It
 * then checks that both lists were seen before it builds the result. toJson writes all five keys
 * in a fixed order, and both delegate adapters are created once in the constructor and reused on
 * every call.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem

class LeaderboardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Leaderboard>() {
  /**
   * The position of each name here is the branch number in fromJson, so reordering these strings
   * changes which property a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "leaderboard_nearby",
      "leaderboard_active", "is_calculating_leaderboard", "disable_matchday_selector")

  private val listOfLeaderboardItemAdapter: JsonAdapter<List<LeaderboardItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeaderboardItem::class.java),
      emptySet(), "items")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "leaderboardActive")

  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Leaderboard").append(')')
  }

  override fun fromJson(reader: JsonReader): Leaderboard {
    var items: List<LeaderboardItem>? = null
    var leaderboardNearby: List<LeaderboardItem>? = null
    var leaderboardActive: Boolean? = null
    var isCalculatingLeaderboard: Boolean? = null
    var disableMatchDaySelector: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognized keys yield -1, and both the name and its value are skipped so extra
          // fields in the payload do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          items = listOfLeaderboardItemAdapter.fromJson(reader)
          // This branch rejects an explicit JSON null for the list at once, as a JsonDataException
          // that names the property, the key and the reader path. A key that never appears is
          // caught later, after endObject.
          if (items == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("items", "items", reader)
          }
        }
        1 -> {
          leaderboardNearby = listOfLeaderboardItemAdapter.fromJson(reader)
          if (leaderboardNearby == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("leaderboardNearby",
                    "leaderboard_nearby", reader)
          }
        }
        // The flags treat null and absence alike, and both leave the property null.
        2 -> leaderboardActive = nullableBooleanAdapter.fromJson(reader)
        3 -> isCalculatingLeaderboard = nullableBooleanAdapter.fromJson(reader)
        4 -> disableMatchDaySelector = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only the two lists are required. If a key repeats, the later value overwrites the earlier
    // one, and only a key that never appeared fails here.
    if (items == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("items", "items", reader)
    }
    if (leaderboardNearby == null) {
      throw com.squareup.moshi.internal.Util.missingProperty("leaderboardNearby",
              "leaderboard_nearby", reader)
    }
    return Leaderboard(
        items = items,
        leaderboardNearby = leaderboardNearby,
        leaderboardActive = leaderboardActive,
        isCalculatingLeaderboard = isCalculatingLeaderboard,
        disableMatchDaySelector = disableMatchDaySelector
    )
  }

  override fun toJson(writer: JsonWriter, value_: Leaderboard?) {
    if (value_ == null) {
      // The parameter is nullable only to match JsonAdapter, and a null value must be handled by
      // wrapping the adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfLeaderboardItemAdapter.toJson(writer, value_.items)
    writer.name("leaderboard_nearby")
    listOfLeaderboardItemAdapter.toJson(writer, value_.leaderboardNearby)
    writer.name("leaderboard_active")
    // Whether a null flag appears in the output as JSON null or is dropped depends on the writer's
    // serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.leaderboardActive)
    writer.name("is_calculating_leaderboard")
    nullableBooleanAdapter.toJson(writer, value_.isCalculatingLeaderboard)
    writer.name("disable_matchday_selector")
    nullableBooleanAdapter.toJson(writer, value_.disableMatchDaySelector)
    writer.endObject()
  }
}
