/*
 * Reads and writes a Sync as a JSON object whose only known key is "mhash". fromJson skips other
 * keys, rejects a null mhash with unexpectedNull and an absent one with missingProperty. toJson
 * throws on a null Sync unless the adapter is wrapped with nullSafe().
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SyncJsonAdapter(moshi: Moshi) : JsonAdapter<Sync>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mhash")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mhash")

  /**
   * Capacity 26 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 4
   * for "Sync" and 1 for ")".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Sync").append(')')
      }

  override fun fromJson(reader: JsonReader): Sync {
    var mhash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "mhash" key keeps the last value read.
        0 -> mhash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mhash", "mhash", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sync(
        mhash = mhash ?: throw Util.missingProperty("mhash", "mhash", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sync?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mhash")
    stringAdapter.toJson(writer, value_.mhash)
    writer.endObject()
  }
}
