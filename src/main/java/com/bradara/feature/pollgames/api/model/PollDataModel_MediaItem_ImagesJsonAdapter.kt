/*
 * Converts between JSON objects and PollDataModel.MediaItem.Images, whose four string fields are
 * all optional. fromJson keeps whichever of the four keys appear and builds the value with named
 * arguments. toJson writes all four names back in the order of the name table.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PollDataModel_MediaItem_ImagesJsonAdapter(moshi: Moshi) :
    JsonAdapter<PollDataModel.MediaItem.Images>() {
  val options: JsonReader.Options = JsonReader.Options.of("horizontal", "portrait", "square",
        "ultrawide")

  /**
   * A single String adapter serves all four fields.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "horizontal")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PollDataModel.MediaItem.Images {
    reader.beginObject()

    var horizontal: String? = null
    var portrait: String? = null
    var square: String? = null
    var ultrawide: String? = null

    // No field is checked for null or absence: a key that is missing or set to null leaves that
    // field null, and unknown keys are skipped.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> horizontal = this.stringAdapter.fromJson(reader)
        1 -> portrait = this.stringAdapter.fromJson(reader)
        2 -> square = this.stringAdapter.fromJson(reader)
        3 -> ultrawide = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments keep this call independent of the constructor's parameter order.
    return PollDataModel.MediaItem.Images(
        horizontal = horizontal,
        portrait = portrait,
        square = square,
        ultrawide = ultrawide
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: PollDataModel.MediaItem.Images?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("horizontal")
    this.stringAdapter.toJson(writer, value.horizontal)
    writer.name("portrait")
    this.stringAdapter.toJson(writer, value.portrait)
    writer.name("square")
    this.stringAdapter.toJson(writer, value.square)
    writer.name("ultrawide")
    this.stringAdapter.toJson(writer, value.ultrawide)
    writer.endObject()
  }

  /**
   * 52 is the exact result length: a 21-character prefix, 30 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PollDataModel.MediaItem.Images").append(')')
    }
}
