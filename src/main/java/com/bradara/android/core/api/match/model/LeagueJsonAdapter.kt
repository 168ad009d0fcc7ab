/*
 * Reads and writes League as a JSON object with "id" and "translations". The string goes to
 * Moshi's String adapter and the nested object to the League.Translations adapter from the same
 * Moshi instance. Both keys are required. An explicit JSON null fails at once while that key is
 * read; an absent key fails only after the whole object has closed.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueJsonAdapter(moshi: Moshi) : JsonAdapter<League>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "translations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val translationsAdapter: JsonAdapter<League.Translations> =
      moshi.adapter(League.Translations::class.java, emptySet(), "translations")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("League").append(')')
      }

  override fun fromJson(reader: JsonReader): League {
    var id: String? = null
    var translations: League.Translations? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means a name that is not in options. Both that name and its value are
      // skipped, which leaves the reader at the next key or at the end of the object.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "translations", "translations", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return League(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        translations = translations ?: throw Util.missingProperty("translations", "translations",
            reader)
        )
  }

  /**
   * Writes the two names in this fixed order, whatever order they arrived in when read.
   */
  override fun toJson(writer: JsonWriter, value_: League?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("translations")
    translationsAdapter.toJson(writer, value_.translations)
    writer.endObject()
  }
}
