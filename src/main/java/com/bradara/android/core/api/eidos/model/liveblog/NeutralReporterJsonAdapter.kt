/*
 * Reads and writes a NeutralReporter as a JSON object with three required string keys, each mapped
 * to one constructor field. fromJson fills local variables as keys arrive in any order and skips
 * unknown keys. It checks all three fields only after the object closes. toJson always writes all
 * three keys. One shared string adapter handles every field.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NeutralReporterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<com.bradara.android.core.api.eidos.model.liveblog.NeutralReporter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lbNeutralReporterId",
      "lbNeutralReporterName", "lbNeutralReporterRole")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(NeutralReporter)"

  override fun fromJson(reader: JsonReader): com.bradara.android.core.api.eidos.model.liveblog.NeutralReporter {
    var id: String? = null
    var name: String? = null
    var role: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull, while an absent key is
        // caught only after endObject.
        0 -> id = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "lbNeutralReporterId", reader)
        1 -> name = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "lbNeutralReporterName", reader)
        2 -> role = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("role", "lbNeutralReporterRole", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // For example, {"lbNeutralReporterId":"7","lbNeutralReporterName":"A"} reaches this point with
    // role still null, so the constructor call below throws missingProperty for role.
    reader.endObject()
    return com.bradara.android.core.api.eidos.model.liveblog.NeutralReporter(
        id = id ?: throw Util.missingProperty("id", "lbNeutralReporterId", reader),
        name = name ?: throw Util.missingProperty("name", "lbNeutralReporterName", reader),
        role = role ?: throw Util.missingProperty("role", "lbNeutralReporterRole", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: com.bradara.android.core.api.eidos.model.liveblog.NeutralReporter?) {
    // A caller that needs to write null must use a nullSafe wrapper, because this adapter rejects
    // null itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lbNeutralReporterId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("lbNeutralReporterName")
    stringAdapter.toJson(writer, value_.name)
    writer.name("lbNeutralReporterRole")
    stringAdapter.toJson(writer, value_.role)
    writer.endObject()
  }
}
