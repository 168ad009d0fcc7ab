/*
 * Converts ScoresItem to and from JSON for Moshi. Reading looks up each key in a fixed name table
 * and collects values into nullable locals. It then builds the item, throwing if any required
 * field is missing or null. Writing emits every key in the same order as the name table. Four
 * shared delegate adapters, built once from the Moshi instance, do the per-value work.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScoresItemJsonAdapter(moshi: Moshi) : JsonAdapter<ScoresItem>() {
  /**
   * selectName returns positions in this list, and fromJson's when branches depend on those
   * numbers. Adding or reordering a name means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "match_id",
      "type", "identifier_unique", "name", "home_team_code", "away_team_code", "points",
      "points_with_joker", "winner_fact", "winner", "winner_image", "winner_fact_image",
      "description", "sort", "group")

  /**
   * One Int adapter serves id, match_id, points, points_with_joker and sort. The trailing string
   * only names a property for Moshi's messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * This and stringAdapter come from the same String lookup. Null is refused only for required
   * fields, by the explicit throws in fromJson.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "winnerFact")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "winnerImage")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ScoresItem").append(')') }

  /**
   * Every local starts as null so that a key absent from the JSON can be told apart after the
   * loop. If a key appears twice, the later value overwrites the earlier.
   */
  override fun fromJson(reader: JsonReader): ScoresItem {
    var id: Int? = null
    var matchId: Int? = null
    var type: String? = null
    var identifierUnique: String? = null
    var name: String? = null
    var homeTeamCode: String? = null
    var awayTeamCode: String? = null
    var points: Int? = null
    var pointsWithJoker: Int? = null
    var winnerFact: String? = null
    var winner: String? = null
    var winnerImage: Image? = null
    var winnerFactImage: Image? = null
    var description: String? = null
    var sort: Int? = null
    var group: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        // An explicit JSON null on a required key fails here with unexpectedNull. A key that is
        // simply absent fails later with missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> matchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
            "match_id", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> identifierUnique = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("identifierUnique", "identifier_unique", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        5 -> homeTeamCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeamCode",
            "home_team_code", reader)
        6 -> awayTeamCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeamCode",
            "away_team_code", reader)
        7 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
            reader)
        8 -> pointsWithJoker = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsWithJoker",
            "points_with_joker", reader)
        // The optional fields accept JSON null and stay null when absent, so no check follows
        // them.
        9 -> winnerFact = nullableStringAdapter.fromJson(reader)
        10 -> winner = nullableStringAdapter.fromJson(reader)
        11 -> winnerImage = nullableImageAdapter.fromJson(reader)
        12 -> winnerFactImage = nullableImageAdapter.fromJson(reader)
        13 -> description = nullableStringAdapter.fromJson(reader)
        14 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
            reader)
        15 -> group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is skipped as well, because selectName does not consume an unmatched name.
          // Its value is then discarded, so extra server fields don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null at this point were never sent, and each one throws
    // missingProperty naming both the Kotlin and the JSON key.
    return ScoresItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        matchId = matchId ?: throw Util.missingProperty("matchId", "match_id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        identifierUnique = identifierUnique ?: throw Util.missingProperty("identifierUnique",
            "identifier_unique", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        homeTeamCode = homeTeamCode ?: throw Util.missingProperty("homeTeamCode", "home_team_code",
            reader),
        awayTeamCode = awayTeamCode ?: throw Util.missingProperty("awayTeamCode", "away_team_code",
            reader),
        points = points ?: throw Util.missingProperty("points", "points", reader),
        pointsWithJoker = pointsWithJoker ?: throw Util.missingProperty("pointsWithJoker",
            "points_with_joker", reader),
        winnerFact = winnerFact,
        winner = winner,
        winnerImage = winnerImage,
        winnerFactImage = winnerFactImage,
        description = description,
        sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
        group = group ?: throw Util.missingProperty("group", "group", reader)
    )
  }

  /**
   * A null item is refused outright. To allow it, callers wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ScoresItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order that mirrors options. The optional fields are handed to
    // the nullable adapters even when they are null.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("match_id")
    intAdapter.toJson(writer, value_.matchId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("identifier_unique")
    stringAdapter.toJson(writer, value_.identifierUnique)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("home_team_code")
    stringAdapter.toJson(writer, value_.homeTeamCode)
    writer.name("away_team_code")
    stringAdapter.toJson(writer, value_.awayTeamCode)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("points_with_joker")
    intAdapter.toJson(writer, value_.pointsWithJoker)
    writer.name("winner_fact")
    nullableStringAdapter.toJson(writer, value_.winnerFact)
    writer.name("winner")
    nullableStringAdapter.toJson(writer, value_.winner)
    writer.name("winner_image")
    nullableImageAdapter.toJson(writer, value_.winnerImage)
    writer.name("winner_fact_image")
    nullableImageAdapter.toJson(writer, value_.winnerFactImage)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.name("group")
    stringAdapter.toJson(writer, value_.group)
    writer.endObject()
  }
}
