/*
 * Reads and writes LeagueUsers JSON for Moshi. fromJson scans the object once and sends each
 * recognized key, by its position in options, to the list, League or LeagueUser adapter that Moshi
 * supplied at construction. Unknown keys are skipped. All three properties are required: an
 * explicit null fails as soon as it is read, and a key that is absent fails after the object
 * closes. toJson writes the three keys in a fixed order and rejects a null value.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.LeagueUser

class LeagueUsersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeagueUsers>() {
  /**
   * Positions 0, 1 and 2 here correspond to the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "predictor_league",
      "user_data")

  private val listOfLeaderboardItemAdapter: JsonAdapter<List<LeaderboardItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeaderboardItem::class.java),
      emptySet(), "items")

  private val leagueAdapter: JsonAdapter<League> = moshi.adapter(League::class.java, emptySet(),
      "predictorLeague")

  private val leagueUserAdapter: JsonAdapter<LeagueUser> = moshi.adapter(LeagueUser::class.java,
      emptySet(), "userData")

  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LeagueUsers").append(')')
  }

  override fun fromJson(reader: JsonReader): LeagueUsers {
    var items: List<LeaderboardItem>? = null
    var predictorLeague: League? = null
    var userData: LeagueUser? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          items = listOfLeaderboardItemAdapter.fromJson(reader)
          // Util.unexpectedNull builds a JsonDataException that carries the Kotlin property name,
          // the JSON key and the reader path.
          if (items == null) {
            throw Util.unexpectedNull("items", "items", reader)
          }
        }
        1 -> {
          predictorLeague = leagueAdapter.fromJson(reader)
          if (predictorLeague == null) {
            throw Util.unexpectedNull("predictorLeague", "predictor_league", reader)
          }
        }
        2 -> {
          userData = leagueUserAdapter.fromJson(reader)
          if (userData == null) {
            throw Util.unexpectedNull("userData", "user_data", reader)
          }
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so every key has been consumed before a missing
    // property is reported.
    if (items == null) {
      throw Util.missingProperty("items", "items", reader)
    }
    if (predictorLeague == null) {
      throw Util.missingProperty("predictorLeague", "predictor_league", reader)
    }
    if (userData == null) {
      throw Util.missingProperty("userData", "user_data", reader)
    }
    return LeagueUsers(
        items = items,
        predictorLeague = predictorLeague,
        userData = userData
    )
  }

  override fun toJson(writer: JsonWriter, value_: LeagueUsers?) {
    if (value_ == null) {
      // A null value is rejected here, so callers that need one must use nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfLeaderboardItemAdapter.toJson(writer, value_.items)
    writer.name("predictor_league")
    leagueAdapter.toJson(writer, value_.predictorLeague)
    writer.name("user_data")
    leagueUserAdapter.toJson(writer, value_.userData)
    writer.endObject()
  }
}
