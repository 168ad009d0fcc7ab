/*
 * Converts MainAttributes to and from a JSON object with four optional string keys, one per field,
 * using a single nullable string adapter from Moshi. Reading starts every field at null, fills
 * each one from its matching key and skips unknown keys, so any subset of keys is accepted.
 * Writing always emits all four names, including those whose value is null.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MainAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainAttributes>() {
  /**
   * The order fixes the selectName indexes: "kind" is 0 (subType), "section" is 1, "headline" is 2 and "subtitle" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "section", "headline", "subtitle")

  /**
   * One nullable adapter serves every field, so an absent key and an explicit null both yield
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subType")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MainAttributes").append(')') }

  /**
   * Nothing here throws for absent or null fields: for example, {"kind":"x","extra":1} yields
   * subType "x" and null for the other three fields.
   */
  override fun fromJson(reader: JsonReader): MainAttributes {
    var subType: String? = null
    var section: String? = null
    var headline: String? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // If a key repeats, the later value overwrites the earlier one.
          0 -> subType = nullableStringAdapter.fromJson(reader)
          1 -> section = nullableStringAdapter.fromJson(reader)
          2 -> headline = nullableStringAdapter.fromJson(reader)
          3 -> subtitle = nullableStringAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()
    return MainAttributes(
        subType = subType,
        section = section,
        headline = headline,
        subtitle = subtitle
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The name "kind" is written for subType, which mirrors the key mapping used when reading.
    writer.beginObject()
    writer.name("kind")
    nullableStringAdapter.toJson(writer, value_.subType)
    writer.name("section")
    nullableStringAdapter.toJson(writer, value_.section)
    writer.name("headline")
    nullableStringAdapter.toJson(writer, value_.headline)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }

}
