/*
 * Reads and writes GalleryDetailDocument as a JSON object with one required key, content, and
 * hands the list itself to an adapter for List<PhotoContentItem>. Unknown keys are skipped
 * together with their values, so extra fields in the input do not stop decoding.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class GalleryDetailDocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GalleryDetailDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * The parameterized list type keeps PhotoContentItem as the element type, so each item is
   * decoded by the adapter this Moshi instance resolves for it.
   */
  private val listOfPhotoContentItemAdapter: JsonAdapter<List<PhotoContentItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhotoContentItem::class.java),
      emptySet(), "content")

  public override fun toString(): String = "GeneratedJsonAdapter(GalleryDetailDocument)"

  public override fun fromJson(reader: JsonReader): GalleryDetailDocument {
    var content: List<PhotoContentItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is content, the only option. JSON null throws here, and a missing key is caught
        // after endObject.
        0 -> content = listOfPhotoContentItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GalleryDetailDocument(
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GalleryDetailDocument?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    listOfPhotoContentItemAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
