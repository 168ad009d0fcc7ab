/*
 * Reads and writes League.Translations, whose only "name" key holds a string-to-string map. That
 * map is parsed by a Map<String, String> adapter built with Types.newParameterizedType. Unlike the
 * League fields, name is optional: a missing key and a JSON null both leave it null. Any other
 * keys are skipped.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class League_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<League.Translations>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "name")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("League.Translations").append(')')
      }

  override fun fromJson(reader: JsonReader): League.Translations {
    var name: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"name":{"en":"Cup"}} yields a one-entry map, and {"name":{}} yields an
        // empty map rather than null.
        0 -> name = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return League.Translations(
        name = name
        )
  }

  override fun toJson(writer: JsonWriter, value_: League.Translations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableMapOfStringStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
