/*
 * Converts AchievementCompetition objects to and from JSON, including their nested lists of
 * achievements, categories and games. The nested lists go to list adapters that Moshi builds from
 * parameterized List types, so each element is parsed by whatever adapter Moshi finds for
 * Achievement, AchievementCategory or AchievementGame. fromJson collects the six properties into
 * nullable locals while it scans the keys, then requires all six before it builds the result.
 * toJson writes the same six keys in a fixed order.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AchievementCompetitionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AchievementCompetition>() {
  /**
   * Positions 0 to 5 map to the branches in fromJson. Matching is exact, so a key that is not
   * listed, even one that differs only in case, yields -1 and is skipped.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "name", "image_url", "items",
      "categories", "games")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Types.newParameterizedType keeps the element type that List::class.java alone would lose,
   * which lets Moshi choose the element adapter.
   */
  private val listOfAchievementAdapter: JsonAdapter<List<Achievement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Achievement::class.java), emptySet(), "items")

  private val listOfAchievementCategoryAdapter: JsonAdapter<List<AchievementCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AchievementCategory::class.java), emptySet(), "categories")

  private val listOfAchievementGameAdapter: JsonAdapter<List<AchievementGame>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AchievementGame::class.java), emptySet(), "games")

  /**
   * 44 equals the length of the output: 21 prefix characters, 22 for the class name and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AchievementCompetition").append(')') }

  public override fun fromJson(reader: JsonReader): AchievementCompetition {
    var id: Int? = null
    var name: String? = null
    var imageUrl: String? = null
    var items: List<Achievement>? = null
    var categories: List<AchievementCategory>? = null
    var games: List<AchievementGame>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)
        // An empty JSON array is accepted and becomes an empty list; only a JSON null for the key
        // throws.
        3 -> items = listOfAchievementAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        4 -> categories = listOfAchievementCategoryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categories", "categories", reader)
        5 -> games = listOfAchievementGameAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("games", "games", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property has a default, so an object missing games, for example, throws missingProperty
    // after the whole object has been read.
    return AchievementCompetition(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url",
            reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        categories = categories ?: throw Util.missingProperty("categories", "categories",
            reader),
        games = games ?: throw Util.missingProperty("games", "games", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AchievementCompetition?) {
    // Null follows the same rule as in the category adapter: wrap this adapter with nullSafe() to
    // write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("items")
    listOfAchievementAdapter.toJson(writer, value_.items)
    writer.name("categories")
    listOfAchievementCategoryAdapter.toJson(writer, value_.categories)
    writer.name("games")
    listOfAchievementGameAdapter.toJson(writer, value_.games)
    writer.endObject()
  }
}
