/*
 * Converts a DrawTeaser to and from a JSON object with the keys drawId, competitionId and id.
 * fromJson reads the keys in any order into locals, builds the object from drawId and then sets
 * the other two fields. toJson writes all three keys in a fixed order.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<DrawTeaser>() {
  /**
   * The position in this list sets the index that selectName returns: 0 is drawId, 1 is
   * competitionId and 2 is id, which the when branches in fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("drawId", "competitionId", "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "drawId")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(DrawTeaser)") }

  override fun fromJson(reader: JsonReader): DrawTeaser {
    var id: String? = null
    // Tells an explicit null apart from a missing key: {"competitionId":null} sets competitionId
    // to null, while leaving the key out keeps the new object's own value.
    var hasid = false
    var id_: String? = null
    var drawId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> drawId = nullableStringAdapter.fromJson(reader)
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          hasid = true
        }
        // A null id throws JsonDataException naming id and the reader's path; if a key repeats,
        // the last value read wins.
        2 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DrawTeaser(drawId).also {
      if (hasid) {
        it.competitionId = id
      }
      it.id = id_ ?: it.id
    }
  }

  override fun toJson(writer: JsonWriter, value_: DrawTeaser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drawId")
    nullableStringAdapter.toJson(writer, value_.drawId)
    writer.name("competitionId")
    nullableStringAdapter.toJson(writer, value_.competitionId)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
