/*
 * Unwraps the top-level JSON object by reading its required data key through the GalleryDetailData
 * adapter, and writes it back the same way. Other keys are skipped. A null or missing data value
 * throws instead of producing a model.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class GalleryDetailModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GalleryDetailModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val galleryDetailDataAdapter: JsonAdapter<GalleryDetailData> =
      moshi.adapter(GalleryDetailData::class.java, emptySet(), "data")

  public override fun toString(): String = "GeneratedJsonAdapter(GalleryDetailModel)"

  public override fun fromJson(reader: JsonReader): GalleryDetailModel {
    var data: GalleryDetailData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors raised here and at construction name the property data_ while pointing at the
        // JSON key data.
        0 -> data = galleryDetailDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GalleryDetailModel(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null input throws rather than writing JSON null, so callers that need null output must wrap
   * the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: GalleryDetailModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    galleryDetailDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
