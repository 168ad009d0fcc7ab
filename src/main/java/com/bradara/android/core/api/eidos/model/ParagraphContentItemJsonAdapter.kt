/*
 * Converts ParagraphContentItem to and from a JSON object holding only the "_html" string. The
 * PARAGRAPH type set through the parent constructor is neither read nor written by this adapter.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParagraphContentItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParagraphContentItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_html")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "html")

  override fun toString(): String = "GeneratedJsonAdapter(ParagraphContentItem)"

  override fun fromJson(reader: JsonReader): ParagraphContentItem {
    var html: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null "_html" throws immediately, and duplicate keys overwrite each
          // other, so the last value wins.
          html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "_html", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking "_html", such as {}, throws a missing-property error naming both html and
    // _html.
    return ParagraphContentItem(
        html = html ?: throw Util.missingProperty("html", "_html", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParagraphContentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only "_html" is emitted, so the output reads back through fromJson to an equal item.
    writer.beginObject()
    writer.name("_html")
    stringAdapter.toJson(writer, value_.html)
    writer.endObject()
  }
}
