/*
 * Reads and writes Referee.Translations as a JSON object whose single required key, roleName, maps
 * strings to strings. Unknown keys are skipped. A null roleName fails as soon as it is read, and
 * an absent one fails after the object closes.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Referee_TranslationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Referee.Translations>() {
  /**
   * Index 0 here is the only branch fromJson handles besides -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roleName")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "roleName")

  override fun toString(): String = "GeneratedJsonAdapter(Referee.Translations)"

  override fun fromJson(reader: JsonReader): Referee.Translations {
    var roleName: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If roleName appears twice, the second map replaces the first.
        0 -> roleName = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleName",
            "roleName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object such as {} reaches here with roleName null and throws missingProperty.
    return Referee.Translations(
        roleName = roleName ?: throw Util.missingProperty("roleName", "roleName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Referee.Translations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roleName")
    mapOfStringStringAdapter.toJson(writer, value_.roleName)
    writer.endObject()
  }
}
