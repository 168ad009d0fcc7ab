/*
 * Converts an InjuriesTeaser to and from a JSON object with the keys matchId, homeTeam, awayTeam,
 * competitionId and id. fromJson gathers values into locals and throws on an explicit null for
 * every key except competitionId. It then copies the values onto a fresh InjuriesTeaser. toJson
 * writes the same five keys and never injuriesHolder.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InjuriesTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<InjuriesTeaser>() {
  /**
   * The position in this list sets what selectName returns: 0 matchId, 1 homeTeam, 2 awayTeam, 3
   * competitionId, 4 id.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("matchId", "homeTeam", "awayTeam", "competitionId", "id")

  /**
   * Serves both matchId and id, and fromJson throws when either is read as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "matchId")

  private val teamTeaserAdapter: JsonAdapter<TeamTeaser?> =
      moshi.adapter(TeamTeaser::class.java, emptySet(), "homeTeam")

  private val nullableStringAdapter0: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "competitionId")

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(InjuriesTeaser)") }

  override fun fromJson(reader: JsonReader): InjuriesTeaser {
    var matchId: String? = null
    var homeTeam: TeamTeaser? = null
    var awayTeam: TeamTeaser? = null
    var competitionId: String? = null
    // Records that the key appeared, so an explicit null still overwrites competitionId.
    var hascompetitionId = false
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> matchId = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "matchId", "matchId", reader)
        1 -> homeTeam = teamTeaserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam",
            "homeTeam", reader)
        2 -> awayTeam = teamTeaserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam",
            "awayTeam", reader)
        3 -> {
          competitionId = nullableStringAdapter0.fromJson(reader)
          hascompetitionId = true
        }
        4 -> id = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return InjuriesTeaser().also {
      // matchId, homeTeam and awayTeam are lateinit, so reading an unset one here throws
      // UninitializedPropertyAccessException and all three keys are in effect required. For
      // example, {"matchId":"1","homeTeam":{…}} fails on awayTeam.
      it.matchId = matchId ?: it.matchId
      it.homeTeam = homeTeam ?: it.homeTeam
      it.awayTeam = awayTeam ?: it.awayTeam

      if (hascompetitionId) {
        it.competitionId = competitionId
      }
      it.id = id ?: it.id
    }
  }

  override fun toJson(writer: JsonWriter, value_: InjuriesTeaser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("matchId")
    // toJson also reads the lateinit fields, so writing a teaser whose teams were never set throws
    // partway through the object.
    nullableStringAdapter.toJson(writer, value_.matchId)
    writer.name("homeTeam")
    teamTeaserAdapter.toJson(writer, value_.homeTeam)
    writer.name("awayTeam")
    teamTeaserAdapter.toJson(writer, value_.awayTeam)
    writer.name("competitionId")
    nullableStringAdapter0.toJson(writer, value_.competitionId)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
