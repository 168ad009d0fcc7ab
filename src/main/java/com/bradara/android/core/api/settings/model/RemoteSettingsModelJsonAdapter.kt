/*
 * Maps RemoteSettingsModel to and from a JSON object whose two keys, competitions and
 * distributions, are both required string-keyed maps. Each map goes through a parameterized
 * adapter built once from the Moshi instance passed in, so parsing of the entries is delegated to
 * whatever adapters that instance holds for CompetitionSettings and Distribution. fromJson
 * collects both values, skips unknown keys, and constructs the model only after the object closes.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "unused",
    "UNCHECKED_CAST",
    "RedundantSuspendModifier",
    "UNUSED_EXPRESSION",
)
public class RemoteSettingsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteSettingsModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("competitions", "distributions")

  private val mapOfStringCompetitionSettingsAdapter: JsonAdapter<Map<String, CompetitionSettings>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      CompetitionSettings::class.java), emptySet(), "competitions")

  private val mapOfStringDistributionAdapter: JsonAdapter<Map<String, Distribution>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Distribution::class.java), emptySet(), "distributions")

  override fun fromJson(reader: JsonReader): RemoteSettingsModel {
    var competitions: Map<String, CompetitionSettings>? = null
    var distributions: Map<String, Distribution>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key with a null value fails at once, and a later duplicate key simply
          // overwrites the earlier map.
          competitions = mapOfStringCompetitionSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitions", "competitions", reader)
        }
        1 -> {
          distributions = mapOfStringDistributionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distributions", "distributions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-property checks run in parameter order, so an object lacking both keys reports
    // competitions first.
    return RemoteSettingsModel(
        competitions = competitions ?: throw Util.missingProperty("competitions", "competitions", reader),
        distributions = distributions ?: throw Util.missingProperty("distributions", "distributions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RemoteSettingsModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Both keys are written every time, in fixed order: competitions, then distributions.
    writer.beginObject()
    writer.name("competitions")
    mapOfStringCompetitionSettingsAdapter.toJson(writer, value_.competitions)
    writer.name("distributions")
    mapOfStringDistributionAdapter.toJson(writer, value_.distributions)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RemoteSettingsModel").append(')') }
}
