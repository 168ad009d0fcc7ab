/*
 * Reads and writes CoachTranslations as a JSON object with one required "role" field holding a
 * string-to-string map. fromJson walks the object's names, hands "role" to a Moshi map adapter,
 * and skips every other name along with its value. A null or absent role throws. toJson writes the
 * object back with only that field.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class CoachTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<CoachTranslations>() {

  /**
   * selectName returns 0 for "role" and -1 for any other name, and the when in fromJson branches
   * on those two results.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("role")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), emptySet(), "role")

  /**
   * 39 is the exact length of the built text (21 + 17 + 1 characters), so the builder never has to
   * grow.
   */
  override fun toString(): String = buildString (39) {
      append("GeneratedJsonAdapter(").append("CoachTranslations").append(')') }

  override fun fromJson(reader: JsonReader): CoachTranslations {
    var role: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            role = mapOfStringStringAdapter.fromJson(reader)
            if (role == null) {
                throw Util.unexpectedNull("role", "role", reader)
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
    // Role is checked after the loop because an object without a "role" key leaves it null, while
    // a repeated key simply overwrites the earlier map.
    return CoachTranslations(
        role = role ?: throw Util.missingProperty("role", "role", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CoachTranslations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role")
    mapOfStringStringAdapter.toJson(writer, value_.role)
    writer.endObject()
  }
}
