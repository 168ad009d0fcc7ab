/*
 * Converts TableContentItem to and from a JSON object whose one known key, _html, maps to the html
 * property. fromJson matches each key against the options table, hands the value to the String
 * adapter and skips any other key, and toJson writes that single key back.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TableContentItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TableContentItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_html")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "html")

  /**
   * Capacity 38 is the exact length of the result: 21 for GeneratedJsonAdapter(, 16 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TableContentItem").append(')') }

  override fun fromJson(reader: JsonReader): TableContentItem {
    var html: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null _html throws at once, and an absent one throws after endObject, so no
        // item is ever built without html.
        0 -> html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "_html",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TableContentItem(
        html = html ?: throw Util.missingProperty("html", "_html", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TableContentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_html")
    stringAdapter.toJson(writer, value_.html)
    writer.endObject()
  }
}
