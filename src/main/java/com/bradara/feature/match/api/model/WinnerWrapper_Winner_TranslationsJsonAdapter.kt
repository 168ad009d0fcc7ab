/*
 * Converts the Translations JSON object to and from WinnerWrapper.Winner.Translations. It reads
 * and writes the two map fields, reasonText and reasonTextAbbr, through one shared Map<String,
 * String> adapter that is taken from the Moshi instance.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class WinnerWrapper_Winner_TranslationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WinnerWrapper.Winner.Translations>() {
  /**
   * selectName returns the index in this list, so 0 means reasonText and 1 means reasonTextAbbr;
   * reordering the list requires reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reasonText", "reasonTextAbbr")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "reasonText")

  public override fun toString(): String = "GeneratedJsonAdapter(WinnerWrapper.Winner.Translations)"

  public override fun fromJson(reader: JsonReader): WinnerWrapper.Winner.Translations {
    // Both fields start null and stay null when their key is absent, so a missing key and an
    // explicit JSON null give the same result.
    var reasonText: Map<String, String>? = null
    var reasonTextAbbr: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later map overwrites the earlier one, so the last occurrence
        // wins.
        0 -> reasonText = mapOfStringStringAdapter.fromJson(reader)
        1 -> reasonTextAbbr = mapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WinnerWrapper.Winner.Translations(
        reasonText = reasonText,
        reasonTextAbbr = reasonTextAbbr
    )
  }

  public override fun toJson(writer: JsonWriter, value: WinnerWrapper.Winner.Translations?):
      Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reasonText")
    mapOfStringStringAdapter.toJson(writer, value.reasonText)
    writer.name("reasonTextAbbr")
    mapOfStringStringAdapter.toJson(writer, value.reasonTextAbbr)
    writer.endObject()
  }
}
