/*
 * Moshi adapter for ContentListModelData that matches the "title" and "links" keys by their index
 * in options and skips all others. title must be present and non-null. links may be null or
 * missing, and both cases end as null.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContentListModelDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentListModelData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "links")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val linksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java, emptySet(),
      "links")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ContentListModelData").append(')') }

  override fun fromJson(reader: JsonReader): ContentListModelData {
    reader.beginObject()
    var title_: String? = null
    var links_: Links? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val titleJson = stringAdapter.fromJson(reader)
          // Index 0 is title. A JSON null here throws at once rather than waiting for the
          // missing-property check.
          title_ = titleJson ?: throw Util.unexpectedNull("title", "title", reader)
        }
        // There is no null check, so a JSON null or an absent key both leave links_ null.
        1 -> links_ = linksAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentListModelData(
        title = title_ ?: throw Util.missingProperty("title", "title", reader),
        links = links_
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentListModelData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    // links is named even when null. Whether the null pair appears in the output depends on the
    // writer's serializeNulls setting.
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.endObject()
  }
}
