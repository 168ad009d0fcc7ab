/*
 * Reads a JSON object whose "name" maps string keys to strings into Stadium.Translations. It
 * writes the value back as the same single-key object, and the name is required.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Stadium_TranslationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Stadium.Translations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  /**
   * Built once per adapter from a parameterized Map<String, String> type, so both the keys and the
   * values of the map are read as strings.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(Stadium.Translations)"

  override fun fromJson(reader: JsonReader): Stadium.Translations {
    var name: Map<String, String>? = null
    reader.beginObject()
    // The loop runs until the object's closing brace. Each pass consumes exactly one key and its
    // value, so the reader stays aligned with the next key.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Stadium.Translations(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * Handles only non-null values; callers that need to read or write null wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Stadium.Translations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    mapOfStringStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
