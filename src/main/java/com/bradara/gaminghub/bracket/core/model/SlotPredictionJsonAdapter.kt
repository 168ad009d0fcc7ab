/*
 * Converts SlotPrediction to and from a JSON object with the keys id, team_id and standing.
 * fromJson collects each key into a nullable local and builds the object only after the loop, so
 * key order does not matter and unknown keys are skipped. All three fields share one Int adapter,
 * and a JSON null or a missing key throws instead of falling back to a default.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SlotPrediction].
 */
public class SlotPredictionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SlotPrediction>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is id, 1 is team_id, 2 is
   * standing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "team_id", "standing")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SlotPrediction").append(')') }

  override fun fromJson(reader: JsonReader): SlotPrediction {
    var id: Int? = null
    var teamId: Int? = null
    var standing: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          // A JSON null throws at once, naming both the Kotlin property and the JSON key.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        1 -> {
          teamId = intAdapter.fromJson(reader)
          if (teamId == null) {
            throw Util.unexpectedNull("teamId", "team_id", reader)
          }
        }

        2 -> {
          standing = intAdapter.fromJson(reader)
          if (standing == null) {
            throw Util.unexpectedNull("standing", "standing", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null, which throws a missing-property error here.
    return SlotPrediction(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      teamId = teamId ?: throw Util.missingProperty("teamId", "team_id", reader),
      standing = standing ?: throw Util.missingProperty("standing", "standing", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SlotPrediction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)

    writer.name("team_id")
    intAdapter.toJson(writer, value.teamId)

    writer.name("standing")
    intAdapter.toJson(writer, value.standing)

    writer.endObject()
  }
}
