/*
 * Converts LiveBlogContentDataDocument to and from a JSON object with the keys mediagroup,
 * headgroup and content. Each key holds a nullable list and goes through its own list adapter,
 * which Moshi builds from a List type parameterized by the element class. A missing key or a JSON
 * null leaves that list null, and unknown keys are skipped.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.android.core.api.eidos.model.HeadItem
import com.bradara.android.core.api.eidos.model.PhotoContentItem

public class LiveBlogContentDataDocumentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveBlogContentDataDocument>() {
  /**
   * selectName returns the index into this table: 0 mediagroup, 1 headgroup, 2 content. These
   * indices have to match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mediagroup", "headgroup",
      "content")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can pick an adapter for
   * List<PhotoContentItem> instead of a raw List.
   */
  private val nullableListOfPhotoContentItemAdapter: JsonAdapter<List<PhotoContentItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhotoContentItem::class.java),
      emptySet(), "mediagroup")

  private val nullableListOfHeadItemAdapter: JsonAdapter<List<HeadItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HeadItem::class.java), emptySet(),
      "headgroup")

  private val nullableListOfContentItemAdapter: JsonAdapter<List<ContentItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java), emptySet(),
      "content")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LiveBlogContentDataDocument").append(')') }

  /**
   * Nothing here is required, so {} decodes to three null lists, while {"content": []} gives an
   * empty content list and nulls for the other two.
   */
  public override fun fromJson(reader: JsonReader): LiveBlogContentDataDocument {
    var mediagroup: List<PhotoContentItem>? = null
    var headgroup: List<HeadItem>? = null
    var content: List<ContentItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mediagroup = nullableListOfPhotoContentItemAdapter.fromJson(reader)
        1 -> headgroup = nullableListOfHeadItemAdapter.fromJson(reader)
        2 -> content = nullableListOfContentItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, even a nested one, keeps the reader lined up on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LiveBlogContentDataDocument(
        mediagroup = mediagroup,
        headgroup = headgroup,
        content = content
    )
  }

  /**
   * All three names are always written, in table order, and a null list is passed through as a
   * JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: LiveBlogContentDataDocument?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediagroup")
    nullableListOfPhotoContentItemAdapter.toJson(writer, value_.mediagroup)
    writer.name("headgroup")
    nullableListOfHeadItemAdapter.toJson(writer, value_.headgroup)
    writer.name("content")
    nullableListOfContentItemAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
