/*
 * Reads and writes a LiveBlogLinkContentItem as a JSON object whose only recognized key,
 * "_attributes", holds the nested attributes. The nested value is handed to the attributes adapter
 * obtained from Moshi at construction. fromJson collects that value, skips every other key and
 * then requires it to have been seen; toJson always writes the key.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveBlogLinkContentItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveBlogLinkContentItem>() {
  /**
   * Only index 0 is ever matched here, so every other key comes back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_attributes")

  private val liveBlogLinkContentItemAttributesAdapter: JsonAdapter<LiveBlogLinkContentItemAttributes>
      = moshi.adapter(LiveBlogLinkContentItemAttributes::class.java, emptySet(), "attributes")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LiveBlogLinkContentItem").append(')') }

  override fun fromJson(reader: JsonReader): LiveBlogLinkContentItem {
    var attributes1: LiveBlogLinkContentItemAttributes? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at this point rather than leaving attributes1 null for the
        // missing-property check below.
        0 -> attributes1 = liveBlogLinkContentItemAttributesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attributes", "_attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "_attributes" never appeared, attributes1 is still null and this throws a
    // missing-property error naming both the property and the JSON key.
    return LiveBlogLinkContentItem(
        attributes = attributes1 ?: throw Util.missingProperty("attributes", "_attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveBlogLinkContentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_attributes")
    liveBlogLinkContentItemAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

}
