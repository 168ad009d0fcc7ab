/*
 * Reads and writes a LikeDislikeNode as a JSON object holding reactionsStartDate and
 * reactionsEndDate. The date text format is not set here. Both fields go through one Date adapter
 * looked up on the Moshi instance passed to the constructor, so parsing follows whatever that
 * instance provides. Unknown keys are skipped. Both dates must be present and non-null, otherwise
 * fromJson throws before any node is built.
 */
package com.bradara.features.eidos.api.models.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class LikeDislikeNodeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LikeDislikeNode>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("reactionsStartDate", "reactionsEndDate")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "reactionsStartDate")

  public override fun toString(): String = "GeneratedJsonAdapter(LikeDislikeNode)"

  public override fun fromJson(reader: JsonReader): LikeDislikeNode {
    var reactionsStartDate: Date? = null
    var reactionsEndDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Index 0 matches the first name in options; a null date fails at once.
        0 -> reactionsStartDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reactionsStartDate",
            "reactionsStartDate", reader)
        1 -> reactionsEndDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reactionsEndDate",
            "reactionsEndDate", reader)
      }
    }
    reader.endObject()
    var result = LikeDislikeNode(
        reactionsStartDate = reactionsStartDate ?: throw Util.missingProperty("reactionsStartDate",
            "reactionsStartDate", reader),
        reactionsEndDate = reactionsEndDate ?: throw Util.missingProperty("reactionsEndDate", "reactionsEndDate",
            reader)
    )
    return result
  }

  /**
   * Always writes both keys, start first. A null node throws, so callers who need null output must
   * wrap this adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value: LikeDislikeNode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reactionsStartDate")
    dateAdapter.toJson(writer, value.reactionsStartDate)
    writer.name("reactionsEndDate")
    dateAdapter.toJson(writer, value.reactionsEndDate)
    writer.endObject()
  }
}
