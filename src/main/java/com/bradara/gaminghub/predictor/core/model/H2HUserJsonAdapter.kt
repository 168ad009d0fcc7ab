/*
 * Converts H2HUser to and from JSON with Moshi, mapping each snake_case key to its Kotlin
 * property. Nested and scalar values go to adapters fetched once from the Moshi instance when the
 * adapter is built. fromJson reads keys in any order into nullable locals and builds the object
 * only after the closing brace, so required fields are checked once at the end. toJson writes all
 * six keys in one fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class H2HUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<H2HUser>() {
  /**
   * selectName returns a key's position in this list, so 0 is id through 5 is gh_user_data, and
   * the when branches rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "ref_id", "fav_team_id",
      "country_code", "season_leaderboard", "gh_user_data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refId")

  /**
   * Uses the boxed Int type so a JSON null becomes null; favTeamId and countryCode share this one
   * adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "favTeamId")

  private val nullableSeasonLeaderboardAdapter: JsonAdapter<SeasonLeaderboard?> =
      moshi.adapter(SeasonLeaderboard::class.java, emptySet(), "seasonLeaderboard")

  private val userDataAdapter: JsonAdapter<UserData> = moshi.adapter(UserData::class.java, emptySet(),
      "ghUserData")

  override fun toString(): String =
      buildString(29) { append("GeneratedJsonAdapter(H2HUser)") }

  override fun fromJson(reader: JsonReader): H2HUser {
    // Every local starts as null so that, after the loop, a key that never appeared can be told
    // apart and reported.
    var id: Int? = null
    var refId: String? = null
    var favTeamId: Int? = null
    var countryCode: Int? = null
    var seasonLeaderboard: SeasonLeaderboard? = null
    var ghUserData: UserData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // -1 Unexpected values from json and skip it.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required key fails here with unexpectedNull, while an absent key
        // fails later with missingProperty; a repeated key just overwrites the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> refId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refId", "ref_id", reader)
        // Both a JSON null and an absent key leave this field null, with no error.
        2 -> favTeamId = nullableIntAdapter.fromJson(reader)
        3 -> countryCode = nullableIntAdapter.fromJson(reader)
        4 -> seasonLeaderboard = nullableSeasonLeaderboardAdapter.fromJson(reader)
        5 -> ghUserData = userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ghUserData",
            "gh_user_data", reader)
      }
    }
    reader.endObject()
    // For example, input holding only id and ref_id passes the first two checks and then throws
    // for gh_user_data.
    return H2HUser(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      refId = refId ?: throw Util.missingProperty("refId", "ref_id", reader),
      favTeamId = favTeamId,
      countryCode = countryCode,
      seasonLeaderboard = seasonLeaderboard,
      ghUserData = ghUserData ?: throw Util.missingProperty("ghUserData", "gh_user_data", reader)
    )
  }

  /**
   * A null value is rejected here, so callers that may hold null must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: H2HUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("ref_id")
    stringAdapter.toJson(writer, value_.refId)
    writer.name("fav_team_id")
    nullableIntAdapter.toJson(writer, value_.favTeamId)
    writer.name("country_code")
    nullableIntAdapter.toJson(writer, value_.countryCode)
    writer.name("season_leaderboard")
    nullableSeasonLeaderboardAdapter.toJson(writer, value_.seasonLeaderboard)
    writer.name("gh_user_data")
    userDataAdapter.toJson(writer, value_.ghUserData)
    writer.endObject()
  }
}
