/*
 * Maps the JSON key "targetId" to PageLinkListItem.id and back. Parsing requires the key to be
 * present with a non-null string; otherwise it throws a JsonDataException that names both the
 * Kotlin property and the JSON key.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageLinkListItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageLinkListItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("targetId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(PageLinkListItem)"

  override fun fromJson(reader: JsonReader): PageLinkListItem {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails at once here, while an absent key is only detected after the
          // object ends.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "targetId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other": 1} reaches this point with id still null and throws the
    // missing-property error.
    return PageLinkListItem(
        id = id ?: throw Util.missingProperty("id", "targetId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageLinkListItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("targetId")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
