/*
 * Reads and writes a Version as a JSON object with two integer keys, required and recommended. It
 * keeps no mask or reflective constructor. Both keys are mandatory, so fromJson fails when either
 * one is null or missing.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionJsonAdapter(moshi: Moshi) : JsonAdapter<Version>() {
  private val options: JsonReader.Options = JsonReader.Options.of("required", "recommended")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "required")

  override fun toString(): String = "GeneratedJsonAdapter(Version)"

  override fun fromJson(reader: JsonReader): Version {
    var required: Int? = null
    var recommended: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws unexpectedNull here. A repeated key overwrites the earlier value.
          required = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required", "required",
              reader)
        }
        1 -> {
          recommended = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommended",
              "recommended", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after endObject, so an object lacking either key is consumed fully and then
    // throws missingProperty naming that key.
    return Version(
        required = required ?: throw Util.missingProperty("required", "required", reader),
        recommended = recommended ?: throw Util.missingProperty("recommended", "recommended", reader)
    )
  }

  /**
   * The two integers are written in a fixed order, required first, and neither can be null.
   */
  override fun toJson(writer: JsonWriter, value_: Version?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("required")
    intAdapter.toJson(writer, value_.required)

    writer.name("recommended")
    intAdapter.toJson(writer, value_.recommended)

    writer.endObject()
  }
}
