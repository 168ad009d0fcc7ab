/*
 * Converts AchievementCategory objects to and from JSON objects whose keys use snake_case names
 * such as api_name and game_id. Moshi supplies shared Int, String and Boolean adapters when the
 * adapter is built. fromJson walks the object's keys, matches each against a fixed options table
 * and stores its value in a nullable local, then builds the category only if all seven properties
 * were seen. toJson writes all seven keys in the same fixed order through the same adapters.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AchievementCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AchievementCategory>() {
  /**
   * The order of names here sets the when branches in fromJson: selectName returns 0 for id
   * through 6 for progressive, and -1 for any other key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "api_name", "game_id",
      "game_api_name", "title", "position", "progressive")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "progressive")

  /**
   * The capacity of 41 is the exact length of the result: 21 characters of prefix, 19 for the
   * class name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AchievementCategory").append(')') }

  public override fun fromJson(reader: JsonReader): AchievementCategory {
    var id: Int? = null
    var apiName: String? = null
    var gameId: Int? = null
    var gameApiName: String? = null
    var title: String? = null
    var position: Int? = null
    var progressive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its later value overwrites the earlier one. An explicit JSON null
      // for any known key fails at once instead of counting as absent.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> apiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiName",
            "api_name", reader)
        2 -> gameId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "game_id", reader)
        3 -> gameApiName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gameApiName", "game_api_name", reader)
        4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        5 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
            "position", reader)
        6 -> progressive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progressive",
            "progressive", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never seen leaves its local null, so an object lacking position throws
    // missingProperty here even when the other six parsed.
    return AchievementCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        apiName = apiName ?: throw Util.missingProperty("apiName", "api_name",
            reader),
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        gameApiName = gameApiName ?: throw Util.missingProperty("gameApiName", "game_api_name",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        progressive = progressive ?: throw Util.missingProperty("progressive", "progressive",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AchievementCategory?) {
    // A null value is rejected rather than written as JSON null; callers that need JSON null must
    // go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("api_name")
    stringAdapter.toJson(writer, value_.apiName)
    writer.name("game_id")
    intAdapter.toJson(writer, value_.gameId)
    writer.name("game_api_name")
    stringAdapter.toJson(writer, value_.gameApiName)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("progressive")
    booleanAdapter.toJson(writer, value_.progressive)
    writer.endObject()
  }
}
