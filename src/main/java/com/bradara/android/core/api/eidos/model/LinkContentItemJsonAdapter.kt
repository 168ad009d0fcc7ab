/*
 * Converts LinkContentItem to and from a JSON object with the keys _attributes and _text, passing
 * the nested attributes object to the LinkContentItemAttributes adapter that Moshi resolves.
 * Reading accepts keys in any order and skips unknown ones; _attributes must be present and
 * non-null, while _text may be absent or null.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkContentItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkContentItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_attributes", "_text")

  private val linkContentItemAttributesAdapter: JsonAdapter<LinkContentItemAttributes> =
      moshi.adapter(LinkContentItemAttributes::class.java, emptySet(), "attributes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LinkContentItem").append(')') }

  override fun fromJson(reader: JsonReader): LinkContentItem {
    var attributes: LinkContentItemAttributes? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for _attributes fails at once here, while a missing key is caught only
        // after the loop.
        0 -> attributes = linkContentItemAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "_attributes", reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws if _attributes never appeared, so {"_text":"a"} fails while {"_attributes":{}}
    // succeeds with all-null attributes.
    return LinkContentItem(
        attributes = attributes ?: throw Util.missingProperty("attributes", "_attributes", reader),
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value_: LinkContentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_attributes")
    // The nested object is written inline through the attributes adapter, giving
    // {"_attributes":{...},"_text":...}.
    linkContentItemAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("_text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
