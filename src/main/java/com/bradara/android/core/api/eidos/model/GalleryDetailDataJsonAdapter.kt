/*
 * Converts GalleryDetailData to and from a JSON object whose keys id, title and files are all
 * required. Reading stores each recognised value in a local, skips unknown keys along with their
 * values, and builds the object only after endObject. Writing emits the three keys in a fixed
 * order through the same delegate adapters.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class GalleryDetailDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GalleryDetailData>() {
  /**
   * The order of these names sets the indexes that selectName returns below: 0 for id, 1 for title
   * and 2 for files.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "files")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The adapter is built from the parameterized type so the delegate still knows the element type
   * GalleryDetailDocument, which a raw class token loses to erasure.
   */
  private val filesOfGalleryDetailDocumentAdapter: JsonAdapter<Files<GalleryDetailDocument>> =
      moshi.adapter(Types.newParameterizedType(Files::class.java,
      GalleryDetailDocument::class.java), emptySet(), "files")

  public override fun toString(): String = "GeneratedJsonAdapter(GalleryDetailData)"

  public override fun fromJson(reader: JsonReader): GalleryDetailData {
    var id: String? = null
    var title: String? = null
    var files: Files<GalleryDetailDocument>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails later, when the object is
        // built. If a key repeats, the last value wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        2 -> files = filesOfGalleryDetailDocumentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("files", "files", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GalleryDetailData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        files = files ?: throw Util.missingProperty("files", "files", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GalleryDetailData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("files")
    filesOfGalleryDetailDocumentAdapter.toJson(writer, value_.files)
    writer.endObject()
  }
}
