/*
 * Reads and writes MatchCompetitionData.Translations as an object whose "name" key holds a
 * string-to-string map. Reading requires "name": a JSON null throws during the loop, a missing key
 * throws after endObject, and other keys are skipped. The map is read and written by the
 * Map<String, String> adapter taken from Moshi.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchCompetitionData_TranslationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatchCompetitionData.Translations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          String::class.java), emptySet(), "name")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("MatchCompetitionData.Translations").append(')') }

  override fun fromJson(reader: JsonReader): MatchCompetitionData.Translations {
    var name: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The non-null adapter type makes a null result a hard error here instead of an empty map.
        0 -> name = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MatchCompetitionData.Translations(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * Passing null throws NullPointerException, so callers that allow a missing Translations must
   * wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: MatchCompetitionData.Translations?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    mapOfStringStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
