package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TableContentItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TableContentItem>() {
  /**
   * Names are matched by position, so "_html" is index 0 in fromJson. The JSON key differs from
   * the Kotlin property html.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_html")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "html")

  public override fun fromJson(reader: JsonReader): TableContentItem {
    var html: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here. It is not treated as an absent key.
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
    // A missing "_html" key is reported only after the whole object has been consumed.
    return TableContentItem(
        html = html ?: throw Util.missingProperty("html", "_html", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TableContentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_html")
    stringAdapter.toJson(writer, value_.html)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TableContentItem").append(')') }
}
