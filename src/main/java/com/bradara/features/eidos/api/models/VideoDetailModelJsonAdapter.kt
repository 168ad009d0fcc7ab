/*
 * Reads and writes VideoDetailModel, the outer JSON object whose required data key holds the video
 * detail. Parsing that value is handed to a VideoDetailData adapter taken from the Moshi instance,
 * and any other top-level key is skipped.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoDetailModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoDetailModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<VideoDetailData> =
      moshi.adapter<VideoDetailData>(VideoDetailData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): VideoDetailModel {
    var data: VideoDetailData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both a null and a missing data value throw, so a parsed VideoDetailModel always holds
        // detail data.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-key check, so the reader has consumed the whole object by
    // the time that error is raised.
    reader.endObject()
    return VideoDetailModel(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoDetailModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 38 is 21 + 16 + 1 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VideoDetailModel").append(')') }
}
