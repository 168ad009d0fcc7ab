/*
 * Converts MediaInfoAttributes to and from JSON with the keys "duration" and "credit". Duration
 * goes through a nullable boxed-Int adapter and credit through a non-null string adapter. Unknown
 * keys are skipped, and credit must be present and non-null, while duration may be missing or
 * null.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaInfoAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaInfoAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "credit")

  /**
   * javaObjectType asks Moshi for java.lang.Integer, so a null can be held instead of a primitive
   * int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "duration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "credit")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MediaInfoAttributes").append(')') }

  /**
   * For example, {"duration":30,"credit":"A"} gives duration 30 and credit "A", while
   * {"duration":30} throws because credit never appeared.
   */
  override fun fromJson(reader: JsonReader): MediaInfoAttributes {
    var duration: Int? = null
    var credit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> duration = nullableIntAdapter.fromJson(reader)
          // An explicit null credit fails here; a missing credit is caught after the loop by the
          // missing-property check.
          1 -> credit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credit",
              "credit", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()
    return MediaInfoAttributes(
        duration = duration,
        credit = credit ?: throw Util.missingProperty("credit", "credit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaInfoAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value_.duration)
    writer.name("credit")
    stringAdapter.toJson(writer, value_.credit)
    writer.endObject()
  }

}
