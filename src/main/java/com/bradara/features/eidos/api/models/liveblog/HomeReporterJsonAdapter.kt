/*
 * Converts a HomeReporter to and from a JSON object keyed by lbHomeReporterId, lbHomeReporterName
 * and lbHomeReporterRole. fromJson skips any other key. It rejects a null or absent value for all
 * three fields, so every HomeReporter it returns has each string set. toJson always writes the
 * three keys in the same fixed order through the shared String adapter. The adapter keeps no state
 * between calls apart from its name table and that String adapter.
 */
package com.bradara.features.eidos.api.models.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HomeReporterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeReporter>() {
  /**
   * Each index matched in fromJson comes from this list, so reordering the names here changes
   * which local variable a value lands in.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("lbHomeReporterId", "lbHomeReporterName", "lbHomeReporterRole")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun toString(): String = "GeneratedJsonAdapter(HomeReporter)"

  public override fun fromJson(reader: JsonReader): HomeReporter {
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
        0 -> id1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "lbHomeReporterId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "lbHomeReporterName",
            reader)
        2 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "lbHomeReporterRole",
            reader)
      }
    }
    reader.endObject()
    // A key absent from the object throws here through missingProperty, which names both the
    // property and its JSON key. For example, {"lbHomeReporterId":"7","lbHomeReporterName":"A"}
    // fails on the role.
    var result = HomeReporter(
        id = id1 ?: throw Util.missingProperty("id", "lbHomeReporterId", reader),
        name = name ?: throw Util.missingProperty("name", "lbHomeReporterName", reader),
        role = role ?: throw Util.missingProperty("role", "lbHomeReporterRole", reader)
    )
    return result
  }

  public override fun toJson(writer: JsonWriter, value: HomeReporter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lbHomeReporterId")
    stringAdapter.toJson(writer, value.id)
    writer.name("lbHomeReporterName")
    stringAdapter.toJson(writer, value.name)
    writer.name("lbHomeReporterRole")
    stringAdapter.toJson(writer, value.role)
    writer.endObject()
  }
}
