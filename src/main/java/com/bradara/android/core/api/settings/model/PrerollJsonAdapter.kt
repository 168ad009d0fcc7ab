/*
 * Reads and writes a Preroll as a JSON object with one required string field, applicationId,
 * through a Moshi string adapter created once at construction. fromJson walks the object's names,
 * skips unknown ones, and builds Preroll only after endObject. toJson rejects a null value and
 * writes that single field.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "unused",
    "UNCHECKED_CAST",
    "RedundantSuspendModifier",
    "UNUSED_EXPRESSION",
)
public class PrerollJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Preroll>() {
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "applicationId")

  override fun fromJson(reader: JsonReader): Preroll {
    var applicationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of being stored, so both a null value and an
          // absent key fail, each with its own error.
          applicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, applicationId is still null here, and a missing-property error is
    // raised after the whole object has been read.
    return Preroll(applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Preroll?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("applicationId")
    stringAdapter.toJson(writer, value_.applicationId)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Preroll").append(')') }
}
