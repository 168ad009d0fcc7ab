/*
 * Reads and writes an AwayReporter as a JSON object with the keys lbAwayReporterId,
 * lbAwayReporterName and lbAwayReporterRole. Reading walks the object once and keeps each known
 * value in a local variable. The reporter is built only after the object closes, so the keys may
 * come in any order. Both reading and writing use one String adapter, taken from the Moshi
 * instance passed to the constructor.
 */
package com.bradara.features.eidos.api.models.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AwayReporterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AwayReporter>() {
  /**
   * The order of these names sets the indexes that selectName returns: 0 for the id, 1 for the
   * name and 2 for the role.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("lbAwayReporterId", "lbAwayReporterName", "lbAwayReporterRole")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun toString(): String = "GeneratedJsonAdapter(AwayReporter)"

  public override fun fromJson(reader: JsonReader): AwayReporter {
    var id1: String? = null
    var name: String? = null
    var role: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // If a key appears twice, its last value wins; an explicit JSON null throws here at once
        // rather than when the reporter is built.
        0 -> id1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "lbAwayReporterId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "lbAwayReporterName",
            reader)
        2 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "lbAwayReporterRole",
            reader)
      }
    }
    reader.endObject()
    var result = AwayReporter(
        id = id1 ?: throw Util.missingProperty("id", "lbAwayReporterId", reader),
        name = name ?: throw Util.missingProperty("name", "lbAwayReporterName", reader),
        role = role ?: throw Util.missingProperty("role", "lbAwayReporterRole", reader)
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value: AwayReporter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lbAwayReporterId")
    stringAdapter.toJson(writer, value.id)
    writer.name("lbAwayReporterName")
    stringAdapter.toJson(writer, value.name)
    writer.name("lbAwayReporterRole")
    stringAdapter.toJson(writer, value.role)
    writer.endObject()
  }
}
