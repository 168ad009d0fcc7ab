/*
 * Converts Competition to and from a JSON object with a required "id" string and a required
 * "translations" object. fromJson accepts the names in any order, hands "id" to Moshi's string
 * adapter and "translations" to the adapter Moshi supplies for Competition.Translations, and skips
 * unknown names. An explicit null and a missing key both throw, but with different errors. toJson
 * always writes both fields, id first.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class CompetitionJsonAdapter(moshi: Moshi) : JsonAdapter<Competition>() {

  /**
   * Indices 0 and 1 map to id and translations in the when below, so reordering these names means
   * reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "translations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val translationsAdapter: JsonAdapter<Competition.Translations> =
      moshi.adapter<Competition.Translations>(Competition.Translations::class.java, emptySet(),
      "translations")

  /**
   * 33 equals the built text's length: 21 + 11 + 1.
   */
  override fun toString(): String = buildString (33) {
      append("GeneratedJsonAdapter(").append("Competition").append(')') }

  override fun fromJson(reader: JsonReader): Competition {
    var id: String? = null
    var translations: Competition.Translations? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader)
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            translations = translationsAdapter.fromJson(reader)
            if (translations == null) {
                throw Util.unexpectedNull("translations", "translations", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checking here, after endObject, lets a key absent from the whole object be reported as
    // missing, distinct from the unexpectedNull raised for an explicit null.
    return Competition(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        translations = translations ?: throw Util.missingProperty("translations", "translations",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Competition?) {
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
