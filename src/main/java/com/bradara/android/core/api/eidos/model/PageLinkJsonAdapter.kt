/*
 * Reads and writes PageLink as a JSON object whose only recognised key is "list". Each list is
 * handed to the adapter Moshi supplies for List<PageLinkListItem>, and every other key is ignored.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PageLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val nullableListOfPageLinkListItemAdapter: JsonAdapter<List<PageLinkListItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PageLinkListItem::class.java), emptySet(), "list")

  override fun toString(): String = "GeneratedJsonAdapter(PageLink)"

  override fun fromJson(reader: JsonReader): PageLink {
    // Stays null when the key is absent or its value is JSON null; because the field is nullable,
    // neither case raises an error.
    var list: List<PageLinkListItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Duplicate "list" keys are not rejected, so the last one read wins.
        0 -> list = nullableListOfPageLinkListItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PageLink(
        list = list
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    nullableListOfPageLinkListItemAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
