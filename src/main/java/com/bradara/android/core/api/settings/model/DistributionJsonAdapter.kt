/*
 * Converts Distribution to and from a JSON object with two required keys, "version" and "preroll",
 * handing each value to the Moshi adapter for its type. fromJson accepts the keys in any order,
 * skips unknown keys, and builds Distribution only after the whole object is read. toJson writes
 * both keys in a fixed order.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DistributionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Distribution>() {
  /**
   * Order matters here: selectName returns 0 for "version" and 1 for "preroll", which matches the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "preroll")

  private val versionAdapter: JsonAdapter<Version> = moshi.adapter<Version>(Version::class.java,
      emptySet(), "version")

  private val prerollAdapter: JsonAdapter<Preroll> = moshi.adapter<Preroll>(Preroll::class.java,
      emptySet(), "preroll")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Distribution").append(')') }

  override fun fromJson(reader: JsonReader): Distribution {
    var version: Version? = null
    var preroll: Preroll? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, separately from an absent key, and a repeated key
        // overwrites the earlier value.
        0 -> version = versionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        1 -> preroll = prerollAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preroll",
            "preroll", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Distribution(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        preroll = preroll ?: throw Util.missingProperty("preroll", "preroll", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Distribution?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    versionAdapter.toJson(writer, value_.version)
    writer.name("preroll")
    prerollAdapter.toJson(writer, value_.preroll)
    writer.endObject()
  }
}
