/*
 * Converts LiveBlogLinkContentItemAttributes to and from a JSON object keyed data-id, emk-class
 * and href. fromJson reads the keys in any order into local variables, matched by their position
 * in options, then builds the object. toJson writes all three keys in that fixed order.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveBlogLinkContentItemAttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveBlogLinkContentItemAttributes>() {
  /**
   * The index order here fixes the when branches below: 0 is data-id, 1 is emk-class and 2 is
   * href.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data-id", "emk-class", "href")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableLiveBlogContentItemTypeAdapter: JsonAdapter<LiveBlogContentItemType?> =
      moshi.adapter(LiveBlogContentItemType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  override fun toString(): String = "GeneratedJsonAdapter(LiveBlogLinkContentItemAttributes)"

  override fun fromJson(reader: JsonReader): LiveBlogLinkContentItemAttributes {
    var id: String? = null
    var type: LiveBlogContentItemType? = null
    var href: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
            // An emk-class value other than article, video or poll makes Moshi's enum adapter
            // throw, which fails the whole object.
            type = nullableLiveBlogContentItemTypeAdapter.fromJson(reader)
        }
        2 -> {
            // href must be a non-null string; for example {"data-id":null,"href":"x"} yields id
            // null, type null and href x.
            href = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("href", "href", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LiveBlogLinkContentItemAttributes(
        id = id,
        type = type,
        href = href ?: throw Util.missingProperty("href", "href", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveBlogLinkContentItemAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data-id")
    // A null id or type is written as JSON null only when the writer serializes nulls; otherwise
    // its name is dropped.
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("emk-class")
    nullableLiveBlogContentItemTypeAdapter.toJson(writer, value_.type)
    writer.name("href")
    stringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }
}
