/*
 * Converts Links to and from a JSON object with the keys next_page_url and prev_page_url, using
 * one nullable string adapter for both fields. Reading ignores unknown keys and leaves a missing
 * or null key as null, so an empty object gives Links(null, null).
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(Links)")
    }

  private val options: JsonReader.Options = JsonReader.Options.of("next_page_url", "prev_page_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next")

  public override fun fromJson(reader: JsonReader): Links {
    var next: String? = null
    var prev: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options: 0 for next_page_url, 1 for prev_page_url,
      // or -1 for any other key, whose value is then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> next = nullableStringAdapter.fromJson(reader)
        1 -> prev = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Links(
      next = next,
      prev = prev,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Links?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next_page_url")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.name("prev_page_url")
    nullableStringAdapter.toJson(writer, value_.prev)
    writer.endObject()
  }
}
