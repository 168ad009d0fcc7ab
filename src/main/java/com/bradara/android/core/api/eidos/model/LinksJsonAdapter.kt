/*
 * Reads and writes Links as a JSON object with a single pagelink key, passing its value to the
 * PageLink adapter that Moshi supplies. Other keys are skipped, and a missing or null pagelink
 * yields Links(pagelink = null).
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Links>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pagelink")

  private val nullablePageLinkAdapter: JsonAdapter<PageLink?> = moshi.adapter(PageLink::class.java,
      emptySet(), "pagelink")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Links").append(')') }

  override fun fromJson(reader: JsonReader): Links {
    var pagelink: PageLink? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for pagelink and -1 for any other key, whose value is then discarded.
      when (reader.selectName(options)) {
        0 -> pagelink = nullablePageLinkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Links(
        pagelink = pagelink
    )
  }

  override fun toJson(writer: JsonWriter, value_: Links?) {
    // Null input is refused rather than written; callers that need null support wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pagelink")
    nullablePageLinkAdapter.toJson(writer, value_.pagelink)
    writer.endObject()
  }
}
