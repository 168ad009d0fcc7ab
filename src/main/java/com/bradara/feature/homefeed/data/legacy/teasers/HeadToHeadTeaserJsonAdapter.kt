/*
 * Reads and writes HeadToHeadTeaser JSON with Moshi. Names are matched through a
 * JsonReader.Options table. The three required fields are checked after the object ends, and
 * competitionId and id are applied to the built teaser only under their own rules.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Team as TeamApiModel

class HeadToHeadTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<HeadToHeadTeaser>() {
  /**
   * Positions must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("matchId", "homeTeam", "awayTeam", "competitionId", "id")

  /**
   * matchId is read with a non-null check. competitionId and id go through nullableStringAdapter,
   * and their nulls are accepted.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "matchId")

  private val teamApiModelAdapter: JsonAdapter<TeamApiModel> =
      moshi.adapter(TeamApiModel::class.java, emptySet(), "homeTeam")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "competitionId")

  /**
   * The capacity of 38 is the exact length of "GeneratedJsonAdapter(HeadToHeadTeaser)".
   */
  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(HeadToHeadTeaser)") }

  override fun fromJson(reader: JsonReader): HeadToHeadTeaser {
    var matchId: String? = null
    var homeTeam: TeamApiModel? = null
    var awayTeam: TeamApiModel? = null
    var competitionId: String? = null
    // This flag separates a competitionId key that is present with a null value from an absent
    // key. Only a present key overwrites the teaser's competitionId.
    var hascompetitionId = false
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's position in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws unexpectedNull here. A missing key is
        // caught later by missingProperty.
        0 -> matchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
            "matchId", reader)
        1 -> homeTeam = teamApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam",
            "homeTeam", reader)
        2 -> awayTeam = teamApiModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam",
            "awayTeam", reader)
        3 -> {
          competitionId = nullableStringAdapter.fromJson(reader)
          hascompetitionId = true
        }
        // There is no presence flag for id, so a null id and a missing id have the same effect.
        4 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run after endObject. For example, {"matchId":"1","homeTeam":{}} fails
    // with missingProperty for awayTeam.
    return HeadToHeadTeaser(
        matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
        homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "homeTeam", reader),
        awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "awayTeam", reader)
    ).also {
      // The BaseTeaser fields are set only when their key was present.
      if (hascompetitionId) {
        // For example, {"competitionId":null} sets competitionId to null, while leaving the key
        // out keeps the value the teaser already had.
        it.competitionId = competitionId
      }
      // A non-null id replaces the teaser's id. A null or absent id keeps the value the
      // HeadToHeadTeaser constructor left.
      it.id = id ?: it.id
    }
  }

  override fun toJson(writer: JsonWriter, value_: HeadToHeadTeaser?) {
    // This adapter does not accept a null teaser, so the error message points callers to
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchId")
    stringAdapter.toJson(writer, value_.matchId)
    writer.name("homeTeam")
    teamApiModelAdapter.toJson(writer, value_.homeTeam)
    writer.name("awayTeam")
    teamApiModelAdapter.toJson(writer, value_.awayTeam)
    // All five names are always written. Null competitionId and id values are passed to
    // nullableStringAdapter, and the writer's null handling decides what appears in the output.
    writer.name("competitionId")
    nullableStringAdapter.toJson(writer, value_.competitionId)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
