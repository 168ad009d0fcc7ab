/*
 * Reads and writes VideoDetailData as a JSON object with five keys, all required and all non-null.
 * It asks the Moshi instance for three delegates once, at construction: a String adapter, a
 * VideoAttributes adapter and a parameterized Files<VideoDetailDocument> adapter. The String
 * adapter serves id, title and summary alike. Computed properties of VideoDetailData, such as
 * document or headline, are neither read nor written, because only the five constructor keys are
 * listed.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoDetailDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoDetailData>() {
  /**
   * Positions 0 to 4 here are the branch numbers in fromJson, so inserting a name in the middle
   * shifts every later branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "attributes", "files", "title", "summary")
  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")
  private val attributesAdapter: JsonAdapter<VideoAttributes> = moshi.adapter<VideoAttributes>(VideoAttributes::class.java,
      emptySet(), "attributes")
  private val filesAdapter: JsonAdapter<Files<VideoDetailDocument>> =
      moshi.adapter<Files<VideoDetailDocument>>(Types.newParameterizedType(Files::class.java,
      VideoDetailDocument::class.java), emptySet(), "files")

  public override fun fromJson(reader: JsonReader): VideoDetailData {
    var id: String? = null
    var attributes: VideoAttributes? = null
    var files: Files<VideoDetailDocument>? = null
    var title: String? = null
    var summary: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null fails here with unexpectedNull, and a key that never
        // appears fails later with missingProperty when the object is built.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        2 -> files = filesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("files", "files", reader)
        3 -> title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> summary = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
            "summary", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so unknown keys of any shape are
          // passed over and the reader stays in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoDetailData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        files = files ?: throw Util.missingProperty("files", "files", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        summary = summary ?: throw Util.missingProperty("summary", "summary", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VideoDetailData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.name("files")
    filesAdapter.toJson(writer, value_.files)
    writer.name("title")
    idAdapter.toJson(writer, value_.title)
    writer.name("summary")
    idAdapter.toJson(writer, value_.summary)
    writer.endObject()
  }

  /**
   * 37 is 21 for the prefix, 15 for VideoDetailData and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VideoDetailData").append(')') }
}
