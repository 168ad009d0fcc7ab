/*
 * Converts HeadItem to and from a JSON object keyed _type and _html, both required. The JSON names
 * differ from the Kotlin property names, so options and writer.name use the underscored keys,
 * while error messages cite both forms. Unknown keys are skipped, and the item is built only after
 * the whole object has been read.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class HeadItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HeadItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_type", "_html")

  /**
   * This enum adapter comes from the Moshi instance and applies the Json name on
   * ALTERNATE_HEADLINE, so HEADLINE and ALTERNATE-HEADLINE are the strings mapped to the two
   * constants.
   */
  private val typeAdapter: JsonAdapter<HeadItem.Type> = moshi.adapter(HeadItem.Type::class.java,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "html")

  public override fun toString(): String = "GeneratedJsonAdapter(HeadItem)"

  public override fun fromJson(reader: JsonReader): HeadItem {
    var type: HeadItem.Type? = null
    var html: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_type",
            reader)
        1 -> html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "_html",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HeadItem(
        type = type ?: throw Util.missingProperty("type", "_type", reader),
        html = html ?: throw Util.missingProperty("html", "_html", reader)
    )
  }

  /**
   * Keys are written in the order _type then _html, and a null value throws.
   */
  public override fun toJson(writer: JsonWriter, value_: HeadItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("_html")
    stringAdapter.toJson(writer, value_.html)
    writer.endObject()
  }
}
