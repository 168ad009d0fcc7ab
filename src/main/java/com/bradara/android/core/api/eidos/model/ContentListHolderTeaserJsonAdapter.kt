/*
 * Moshi adapter for ContentListHolderTeaser that reads an object, keeps only the "model" key and
 * hands its value to the adapter Moshi supplies for ContentListModel. Unknown keys are skipped. A
 * null or absent model throws, and toJson writes just that one key.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContentListHolderTeaserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentListHolderTeaser>() {
  private val options: JsonReader.Options = JsonReader.Options.of("model")

  private val contentListModelAdapter: JsonAdapter<ContentListModel> =
      moshi.adapter(ContentListModel::class.java, emptySet(), "model")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ContentListHolderTeaser").append(')') }

  override fun fromJson(reader: JsonReader): ContentListHolderTeaser {
    reader.beginObject()
    var model_: ContentListModel? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val modelJson = contentListModelAdapter.fromJson(reader)
          // A JSON null model is rejected at once. A repeated key keeps the last value.
          model_ = modelJson ?: throw Util.unexpectedNull("model", "model", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only an absent model key reaches this throw, after the closing brace has been consumed.
    return ContentListHolderTeaser(
        model = model_ ?: throw Util.missingProperty("model", "model", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentListHolderTeaser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("model")
    contentListModelAdapter.toJson(writer, value_.model)
    writer.endObject()
  }
}
