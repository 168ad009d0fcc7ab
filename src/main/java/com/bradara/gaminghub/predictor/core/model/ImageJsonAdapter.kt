/*
 * Converts Image to and from JSON with Moshi. fromJson collects the large, small and medium keys
 * in any order, skipping unknown ones, and builds the Image after the object closes. toJson writes
 * the three keys in a fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("large", "small", "medium")

  /**
   * Two adapters for the same String type: this nullable one serves large only, and the non-null
   * one below is shared by small and medium.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "large")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "small")

  override fun toString(): String =
      buildString(27) { append("GeneratedJsonAdapter(Image)") }

  override fun fromJson(reader: JsonReader): Image {
    var large: String? = null
    var small: String? = null
    var medium: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // -1 Unexpected values from json and skip it.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> large = nullableStringAdapter.fromJson(reader)
        // A null small fails at once; if small never appears, the check in the constructor call
        // reports it as missing instead.
        1 -> small = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("small", "small", reader)
        2 -> medium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium", "medium", reader)
      }
    }
    reader.endObject()
    // For example, input holding only small passes that check and then throws because medium is
    // missing; large stays null without error.
    return Image(
      large = large,
      small = small ?: throw Util.missingProperty("small", "small", reader),
      medium = medium ?: throw Util.missingProperty("medium", "medium", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("large")
    nullableStringAdapter.toJson(writer, value_.large)
    writer.name("small")
    stringAdapter.toJson(writer, value_.small)
    writer.name("medium")
    stringAdapter.toJson(writer, value_.medium)
    writer.endObject()
  }
}
