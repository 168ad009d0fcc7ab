/*
 * Reads and writes MatchCompetitionData as a JSON object with "id", "translations" and "region",
 * in any order, skipping unknown keys. id and translations are required. An explicit JSON null
 * fails at once through unexpectedNull, and an absent key fails through missingProperty once the
 * object is closed. region may be absent or null, and both give null. Nested Translations and the
 * Region enum use adapters taken from Moshi.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchCompetitionDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatchCompetitionData>() {
  /**
   * Positions 0, 1 and 2 in this list are the branch values used by the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "translations", "region")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val translationsAdapter: JsonAdapter<MatchCompetitionData.Translations> =
      moshi.adapter(MatchCompetitionData.Translations::class.java, emptySet(), "translations")

  private val nullableRegionAdapter: JsonAdapter<MatchCompetitionData.Region?> =
      moshi.adapter(MatchCompetitionData.Region::class.java, emptySet(), "region")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MatchCompetitionData").append(')') }

  override fun fromJson(reader: JsonReader): MatchCompetitionData {
    var id: String? = null
    var translations: MatchCompetitionData.Translations? = null
    var region: MatchCompetitionData.Region? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations",
              "translations", reader)
        }
        // No null check here, since region is nullable and has no default, so a missing key and a
        // JSON null give the same result.
        2 -> region = nullableRegionAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks catch keys that never appeared; keys that appeared as null have already
    // thrown inside the loop.
    return MatchCompetitionData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        translations = translations ?: throw Util.missingProperty("translations", "translations",
            reader),
        region = region
    )
  }

  /**
   * The region key is written even when its value is null, so the output always has all three
   * names.
   */
  override fun toJson(writer: JsonWriter, value: MatchCompetitionData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.name("region")
    nullableRegionAdapter.toJson(writer, value.region)
    writer.endObject()
  }
}
