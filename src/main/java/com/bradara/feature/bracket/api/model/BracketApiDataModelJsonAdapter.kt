/*
 * Reads and writes BracketApiDataModel JSON with Moshi's streaming reader and writer. fromJson
 * walks the object once, matching keys against a prebuilt options table. It delegates values to a
 * String adapter and a nullable TeamOrigin adapter taken from the Moshi instance, and it checks
 * the required fields only after the object closes. toJson writes all four keys in a fixed order.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BracketApiDataModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BracketApiDataModel>() {
  /**
   * This order fixes the indices 0 to 3 used in fromJson; reordering it requires renumbering the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "homeTeam",
      "awayTeam")

  /**
   * The one String adapter serves both name and id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableTeamOriginAdapter: JsonAdapter<BracketApiDataModel.TeamOrigin?> =
      moshi.adapter(BracketApiDataModel.TeamOrigin::class.java, emptySet(), "homeTeam")

  override fun toString(): String = "GeneratedJsonAdapter(BracketApiDataModel)"

  override fun fromJson(reader: JsonReader): BracketApiDataModel? {
    var name: String? = null
    var id: String? = null
    var homeTeam: BracketApiDataModel.TeamOrigin? = null
    var awayTeam: BracketApiDataModel.TeamOrigin? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for unknown keys, which are skipped along with their values, so
      // extra fields are ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws at once, an absent key throws missingProperty when the object is
        // built, and the teams accept both null and absence.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> homeTeam = nullableTeamOriginAdapter.fromJson(reader)
        3 -> awayTeam = nullableTeamOriginAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return BracketApiDataModel(
      name = name ?: throw Util.missingProperty("name", "name", reader),
      id = id ?: throw Util.missingProperty("id", "id", reader),
      homeTeam = homeTeam,
      awayTeam = awayTeam
      )
  }

  override fun toJson(writer: JsonWriter, value: BracketApiDataModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("homeTeam")
    nullableTeamOriginAdapter.toJson(writer, value.homeTeam)
    writer.name("awayTeam")
    nullableTeamOriginAdapter.toJson(writer, value.awayTeam)
    writer.endObject()
  }
}
