/*
 * Converts Image objects to and from JSON under hyphenated keys such as "data-id" and
 * "emk-softCrop". fromJson collects each field into a nullable local as its key appears, in any
 * order, then builds the Image once the object closes. The id, src and crop fields must be present
 * and non-null, while width and height may be null or absent. One string adapter serves both id
 * and src, and one nullable int adapter serves both dimensions. toJson writes all five keys, nulls
 * included.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Image>() {
  /**
   * Order matters: selectName returns the position in this list, which the when branches below
   * match as 0 to 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data-id", "src",
      "emk-softCrop", "emk-width", "emk-height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val cropAdapter: JsonAdapter<Image.Crop> = moshi.adapter(Image.Crop::class.java,
      emptySet(), "crop")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Image").append(')') }

  public override fun fromJson(reader: JsonReader): Image {
    var id: String? = null
    var src: String? = null
    var crop: Image.Crop? = null
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "data-id",
            reader)
        1 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src",
            reader)
        // Crop decodes through the enum's @Json names, so "Free" becomes INFOGRAPHIC.
        2 -> crop = cropAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crop", "emk-softCrop",
            reader)
        // Width and height accept JSON null and stay null when their key is missing, so neither
        // raises an error.
        3 -> width = nullableIntAdapter.fromJson(reader)
        4 -> height = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Image(
        id = id ?: throw Util.missingProperty("id", "data-id", reader),
        src = src ?: throw Util.missingProperty("src", "src", reader),
        crop = crop ?: throw Util.missingProperty("crop", "emk-softCrop", reader),
        width = width,
        height = height
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data-id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("src")
    stringAdapter.toJson(writer, value_.src)
    writer.name("emk-softCrop")
    cropAdapter.toJson(writer, value_.crop)
    writer.name("emk-width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("emk-height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
