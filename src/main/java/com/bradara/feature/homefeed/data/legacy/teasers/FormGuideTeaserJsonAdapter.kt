/*
 * Converts a FormGuideTeaser to and from a JSON object with the keys matchId, homeTeam, awayTeam,
 * competitionId and id. fromJson collects values by key into locals and rejects an explicit null
 * on every key but competitionId. It then copies the values onto a fresh FormGuideTeaser. toJson
 * writes all five keys in a fixed order and never writes formGuide.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Team as TeamApiModel

class FormGuideTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuideTeaser>() {
  /**
   * The index in this list is what selectName returns, from 0 for matchId to 4 for id; reordering
   * it would send values to the wrong branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("matchId", "homeTeam", "awayTeam", "competitionId", "id")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "matchId")

  /**
   * homeTeam and awayTeam share this one adapter.
   */
  private val teamApiModelAdapter: JsonAdapter<TeamApiModel?> =
      moshi.adapter(TeamApiModel::class.java, emptySet(), "homeTeam")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "competitionId")

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(FormGuideTeaser)") }

  override fun fromJson(reader: JsonReader): FormGuideTeaser {
    var matchId: String? = null
    var homeTeam: TeamApiModel? = null
    var awayTeam: TeamApiModel? = null
    var competitionId: String? = null
    var hascompetitionId = false
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and its name and value are skipped; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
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
        4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormGuideTeaser().also {
      it.matchId = matchId ?: it.matchId
      // When the JSON has no homeTeam key, reading the unset lateinit it.homeTeam throws
      // UninitializedPropertyAccessException, so both team keys are in effect required; a missing
      // matchId instead keeps the empty-string default.
      it.homeTeam = homeTeam?: it.homeTeam
      it.awayTeam = awayTeam?: it.awayTeam
      // An explicit "competitionId": null sets the field to null, while a missing key leaves it as
      // the new object has it.
      if (hascompetitionId) {
        it.competitionId = competitionId
      }
      it.id = id ?: it.id
    }
  }

  override fun toJson(writer: JsonWriter, value_: FormGuideTeaser?) {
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
    writer.name("competitionId")
    nullableStringAdapter.toJson(writer, value_.competitionId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
