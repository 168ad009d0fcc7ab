/*
 * Reads and writes Stadium.City as a JSON object with a required id and translations, using the
 * same index dispatch as the Stadium adapter. Values are gathered into locals while the keys are
 * scanned, and the City is built after endObject.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

//  ktlint-disable no-wildcard-imports
//  ktlint-disable trailing-comma-on-declaration-site
//  ktlint-disable trailing-comma-on-call-site
class Stadium_CityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Stadium.City>() {
  /**
   * Index 0 maps to id and index 1 to translations in the when below, so reordering these names
   * changes which branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "translations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val translationsAdapter: JsonAdapter<Stadium.City.Translations> =
      moshi.adapter(Stadium.City.Translations::class.java, emptySet(), "translations")

  override fun toString(): String = "GeneratedJsonAdapter(Stadium.City)"

  override fun fromJson(reader: JsonReader): Stadium.City {
    var id: String? = null
    var translations: Stadium.City.Translations? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Option indexes 0 and 1 are the known names. Any other key returns -1 and is skipped, so
      // extra fields in the payload do not break parsing.
      when (reader.selectName(options)) {
        // A null id in the payload throws immediately rather than waiting for the missing-property
        // check.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> translations = translationsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("translations", "translations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here, once the whole object has been consumed.
    return Stadium.City(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        translations = translations ?: throw Util.missingProperty("translations",
            "translations", reader)
    )
  }

  /**
   * Both fields are always written, and a null City is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Stadium.City?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.endObject()
  }
}
