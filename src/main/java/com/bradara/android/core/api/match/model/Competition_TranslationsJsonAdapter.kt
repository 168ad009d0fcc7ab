/*
 * Converts Competition.Translations to and from a JSON object whose only required field, "name",
 * holds a map from string keys to translated strings. fromJson passes "name" to a Moshi map
 * adapter, skips every other name together with its value, and throws when the value is null or
 * the key never appears. toJson writes just that one field.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class Competition_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<Competition.Translations>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "name")

  /**
   * 46 is the built string's length: 21 + 24 + 1 characters.
   */
  override fun toString(): String = buildString (46) {
      append("GeneratedJsonAdapter(").append("Competition.Translations").append(')') }

  override fun fromJson(reader: JsonReader): Competition.Translations {
    var name: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A repeated "name" key replaces the map read earlier, so the last occurrence wins.
            name = mapOfStringStringAdapter.fromJson(reader)
            if (name == null) {
                throw Util.unexpectedNull("name", "name", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Both calls are needed. skipName consumes the unmatched name and skipValue discards
            // its value, even a nested object or array, which keeps the reader positioned on the
            // next name.
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Competition.Translations(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Competition.Translations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    mapOfStringStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
