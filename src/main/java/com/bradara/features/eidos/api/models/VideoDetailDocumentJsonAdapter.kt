/*
 * Reads and writes VideoDetailDocument as a JSON object whose single required key, mediagroup,
 * holds an array of photo items. fromJson hands that array to a list adapter built for
 * PhotoContentItem elements and skips any other key, and toJson writes the one key back.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoDetailDocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoDetailDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mediagroup")

  private val mediaGroupAdapter: JsonAdapter<List<PhotoContentItem>> =
      moshi.adapter<List<PhotoContentItem>>(Types.newParameterizedType(List::class.java,
      PhotoContentItem::class.java), emptySet(), "mediagroup")

  public override fun fromJson(reader: JsonReader): VideoDetailDocument {
    var mediaGroup: List<PhotoContentItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only null or a missing key throws.
        0 -> mediaGroup = mediaGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediagroup", "mediagroup",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoDetailDocument(
        mediagroup = mediaGroup ?: throw Util.missingProperty("mediagroup", "mediagroup", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoDetailDocument?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediagroup")
    mediaGroupAdapter.toJson(writer, value_.mediagroup)
    writer.endObject()
  }

  /**
   * 41 is 21 + 19 + 1, the exact length of the returned text.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VideoDetailDocument").append(')') }
}
