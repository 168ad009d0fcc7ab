/*
 * Converts ScoresData to and from JSON with Moshi, using one adapter per property built once when
 * the adapter is constructed. fromJson reads items, last_updated, leaderboard and score_rules in
 * any order and skips other keys. Because ScoresData declares no default values, it needs no bit
 * mask or reflective constructor and calls the primary constructor directly. items must be present
 * and non-null, while the other three end up null when they are absent or null in the JSON.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.gaminghub.predictor.core.model.Rule
import com.bradara.gaminghub.predictor.core.model.ScoresGroup
import com.bradara.gaminghub.predictor.core.model.ScoresLeaderboard

public class ScoresDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScoresData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "last_updated",
      "leaderboard", "score_rules")

  private val listOfScoresGroupAdapter: JsonAdapter<List<ScoresGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScoresGroup::class.java), emptySet(),
      "items")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null becomes a Kotlin null
   * instead of failing as a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "lastUpdated")

  private val nullableScoresLeaderboardAdapter: JsonAdapter<ScoresLeaderboard?> =
      moshi.adapter(ScoresLeaderboard::class.java, emptySet(), "leaderboard")

  private val nullableListOfRuleAdapter: JsonAdapter<List<Rule>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Rule::class.java), emptySet(),
      "scoreRules")

  /**
   * Capacity 32 equals the length of GeneratedJsonAdapter(ScoresData).
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ScoresData").append(')') }

  public override fun fromJson(reader: JsonReader): ScoresData {
    var items: List<ScoresGroup>? = null
    var lastUpdated: Int? = null
    var leaderboard: ScoresLeaderboard? = null
    var scoreRules: List<Rule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for items fails here with unexpectedNull, naming the JSON key, before
        // the end of the object is reached.
        0 -> items = listOfScoresGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        1 -> lastUpdated = nullableIntAdapter.fromJson(reader)
        2 -> leaderboard = nullableScoresLeaderboardAdapter.fromJson(reader)
        3 -> scoreRules = nullableListOfRuleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing items key fails with missingProperty only after the whole object has been read, so
    // a body such as {"last_updated": 5} throws even though its one key was read without error.
    return ScoresData(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        lastUpdated = lastUpdated,
        leaderboard = leaderboard,
        scoreRules = scoreRules
    )
  }

  /**
   * All four keys are written in a fixed order, regardless of the order they had in the input.
   */
  public override fun toJson(writer: JsonWriter, value_: ScoresData?): Unit {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfScoresGroupAdapter.toJson(writer, value_.items)
    writer.name("last_updated")
    nullableIntAdapter.toJson(writer, value_.lastUpdated)
    writer.name("leaderboard")
    nullableScoresLeaderboardAdapter.toJson(writer, value_.leaderboard)
    writer.name("score_rules")
    nullableListOfRuleAdapter.toJson(writer, value_.scoreRules)
    writer.endObject()
  }
}
