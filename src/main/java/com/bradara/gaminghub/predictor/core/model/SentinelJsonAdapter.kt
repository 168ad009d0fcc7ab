/*
 * Converts a Sentinel to and from a JSON object with keys "f" (string) and "s" (int), both
 * required. fromJson reads the keys in any order into locals and builds the Sentinel only after
 * endObject. toJson always writes both keys in that fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SentinelJsonAdapter(moshi: Moshi) : JsonAdapter<Sentinel>() {
  /**
   * Index order matters here: selectName returns 0 for "f" and 1 for "s", and the when branches in
   * fromJson rely on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("f", "s")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "f")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "s")

  /**
   * Capacity 30 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 8
   * for "Sentinel" and 1 for ")".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Sentinel").append(')')
        }

  override fun fromJson(reader: JsonReader): Sentinel {
    var f: String? = null
    var s: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull at once, while an absent key is only caught
        // after the loop by missingProperty.
        0 -> f = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("f", "f", reader)
        1 -> s = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("s", "s", reader)
        -1 -> {
          // Unknown names are skipped together with their values, so extra fields do not break
          // parsing. A repeated known key keeps its last value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sentinel(
        f = f ?: throw Util.missingProperty("f", "f", reader),
        s = s ?: throw Util.missingProperty("s", "s", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sentinel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("f")
    stringAdapter.toJson(writer, value_.f)
    writer.name("s")
    intAdapter.toJson(writer, value_.s)
    writer.endObject()
  }
}
