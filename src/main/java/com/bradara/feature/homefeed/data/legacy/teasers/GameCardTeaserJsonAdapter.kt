/*
 * Converts a GameCardTeaser to and from a JSON object with only the keys competitionId and id.
 * fromJson reads them in any order and copies them onto a fresh GameCardTeaser, and toJson writes
 * both in that order.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameCardTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<GameCardTeaser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("competitionId", "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "competitionId")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(GameCardTeaser)") }

  override fun fromJson(reader: JsonReader): GameCardTeaser {
    var competitionId: String? = null
    // This is set even when the value is JSON null, so {"competitionId":null} clears the field,
    // while an absent key keeps whatever the new object holds.
    var hascompetitionId = false
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          competitionId = nullableStringAdapter.fromJson(reader)
          hascompetitionId = true
        }
        // A null id throws JsonDataException naming id and the reader's path.
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GameCardTeaser().also {
      if (hascompetitionId) {
        it.competitionId = competitionId
      }
      it.id = id ?: it.id
    }
  }

  override fun toJson(writer: JsonWriter, value_: GameCardTeaser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("competitionId")
    // A null competitionId is written as a JSON null; when serializeNulls is off, the writer drops
    // the name as well.
    nullableStringAdapter.toJson(writer, value_.competitionId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
