/*
 * Converts MediaInfo to and from a JSON object with the keys "credit", "duration" and "mediaUrl",
 * where the first two are optional strings and mediaUrl is required. Reading fills each field from
 * its key and skips other keys, then throws if mediaUrl never appeared. Writing emits all three
 * names in that fixed order.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MediaInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaInfo>() {
  /**
   * The indexes follow this order: credit is 0, duration is 1 and mediaUrl is 2, matching the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("credit", "duration", "mediaUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "credit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mediaUrl")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("MediaInfo").append(')') }

  override fun fromJson(reader: JsonReader): MediaInfo {
    var credit: String? = null
    var duration: String? = null
    var mediaUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> credit = nullableStringAdapter.fromJson(reader)
          1 -> duration = nullableStringAdapter.fromJson(reader)
          // A JSON null for mediaUrl throws at once as an unexpected null, while an absent key is
          // reported after the loop.
          2 -> mediaUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediaUrl",
              "mediaUrl", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()
    // For example, {"mediaUrl":"u"} gives null credit and duration, while {"credit":"c"} throws a
    // missing-property error for mediaUrl.
    return MediaInfo(
        credit = credit,
        duration = duration,
        mediaUrl = mediaUrl ?: throw Util.missingProperty("mediaUrl", "mediaUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credit")
    nullableStringAdapter.toJson(writer, value_.credit)
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value_.duration)
    writer.name("mediaUrl")
    stringAdapter.toJson(writer, value_.mediaUrl)
    writer.endObject()
  }

}
