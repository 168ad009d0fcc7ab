/*
 * Converts BracketApiDataModel.TeamOrigin to and from JSON with Moshi's streaming API; its only
 * field, sourceMatchId, is required, and any other keys are skipped.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BracketApiDataModel_TeamOriginJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BracketApiDataModel.TeamOrigin>() {
  /**
   * Index 0 of these options corresponds to sourceMatchId in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sourceMatchId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sourceMatchId")

  override fun toString(): String = "GeneratedJsonAdapter(BracketApiDataModel.TeamOrigin)"

  override fun fromJson(reader: JsonReader): BracketApiDataModel.TeamOrigin? {
    var sourceMatchId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws unexpectedNull immediately, whereas a missing key throws
        // missingProperty only after endObject.
        0 -> sourceMatchId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceMatchId",
            "sourceMatchId", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return BracketApiDataModel.TeamOrigin(
      sourceMatchId = sourceMatchId ?: throw Util.missingProperty("sourceMatchId", "sourceMatchId", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: BracketApiDataModel.TeamOrigin?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes a single-key object matching what fromJson accepts, so a written value reads back
    // equal.
    writer.beginObject()
    writer.name("sourceMatchId")
    stringAdapter.toJson(writer, value.sourceMatchId)
    writer.endObject()
  }
}
