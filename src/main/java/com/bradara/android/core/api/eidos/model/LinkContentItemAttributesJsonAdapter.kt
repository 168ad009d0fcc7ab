/*
 * Converts LinkContentItemAttributes to and from a JSON object, handing each value to a nested
 * adapter taken from Moshi at construction. Reading accepts keys in any order and fills local
 * variables, then builds the instance; writing emits all three keys in a fixed order.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkContentItemAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkContentItemAttributes>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is data-id, 1 is emk-class
   * and 2 is href.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data-id", "emk-class", "href")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableLinkContenItemTypeAdapter: JsonAdapter<LinkContenItemType?> =
      moshi.adapter(LinkContenItemType::class.java, emptySet(), "type")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LinkContentItemAttributes").append(')') }

  override fun fromJson(reader: JsonReader): LinkContentItemAttributes {
    var id: String? = null
    var type: LinkContenItemType? = null
    var href: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlisted keys return -1 and are skipped with their values, a repeated key keeps its last
      // value, and an absent key leaves its field null.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableLinkContenItemTypeAdapter.fromJson(reader)
        2 -> href = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LinkContentItemAttributes(
        id = id,
        type = type,
        href = href
    )
  }

  override fun toJson(writer: JsonWriter, value_: LinkContentItemAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is written even when its value is null, so whether a null pair appears depends on
    // the writer's serializeNulls setting.
    writer.name("data-id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("emk-class")
    nullableLinkContenItemTypeAdapter.toJson(writer, value_.type)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }
}
