/*
 * Converts a heading content item between JSON and HeadingContentItem, reading and writing only
 * its "_html" string. Decoding walks the object by the index that selectName returns from the
 * options table and skips unknown keys. It rejects a null or absent "_html", and encoding always
 * writes that one key.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HeadingContentItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HeadingContentItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_html")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "html")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("HeadingContentItem").append(')') }

  public override fun fromJson(reader: JsonReader): HeadingContentItem {
    var html: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of "_html" in options; an explicit JSON null fails here at once,
        // while an absent key is caught only after the object closes.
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
    return HeadingContentItem(
        html = html ?: throw Util.missingProperty("html", "_html", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HeadingContentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_html")
    stringAdapter.toJson(writer, value_.html)
    writer.endObject()
  }
}
