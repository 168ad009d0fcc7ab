/*
 * Converts LiveBlogContentData to and from a JSON object in which every one of its five keys is
 * required and may not be null. fromJson reads each key into a nullable local and only builds the
 * object after endObject. A JSON null fails at once through unexpectedNull, and a key that never
 * appears fails at the end through missingProperty. The files key nests the Files wrapper
 * parameterized by LiveBlogContentDataDocument, and attributes uses the adapter for
 * LiveBlogContentDataAttributes.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.eidos.model.Files

public class LiveBlogContentDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveBlogContentData>() {
  /**
   * Indices 0 to 4 follow this order: id, title, summary, attributes, files.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "summary",
      "attributes", "files")

  /**
   * This non-null String adapter is shared by id, title and summary. A null it returns is turned
   * into an error by the callers in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val liveBlogContentDataAttributesAdapter: JsonAdapter<LiveBlogContentDataAttributes> =
      moshi.adapter(LiveBlogContentDataAttributes::class.java, emptySet(), "attributes")

  /**
   * The parameterized type tells Moshi to find an adapter for Files carrying
   * LiveBlogContentDataDocument, not a raw Files.
   */
  private val filesOfLiveBlogContentDataDocumentAdapter:
      JsonAdapter<Files<LiveBlogContentDataDocument>> =
      moshi.adapter(Types.newParameterizedType(Files::class.java, LiveBlogContentDataDocument::class.java),
      emptySet(), "files")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LiveBlogContentData").append(')') }

  /**
   * The locals start as null only so the code can tell "not seen yet" apart from a value. In the
   * finished object none of them can be null.
   */
  public override fun fromJson(reader: JsonReader): LiveBlogContentData {
    var id: String? = null
    var title: String? = null
    var summary: String? = null
    var attributes: LiveBlogContentDataAttributes? = null
    var files: Files<LiveBlogContentDataDocument>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // For example, {"id": null, ...} throws here, while the key actually in the input is
          // still current, so the error can name it.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
              "summary", reader)
        }
        3 -> {
          attributes = liveBlogContentDataAttributesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("attributes", "attributes", reader)
        }
        4 -> {
          files = filesOfLiveBlogContentDataDocumentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("files", "files", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key checks happen only here, after the whole object has been read. That way every
    // key gets its chance to appear, in any order, before a missing one is reported.
    return LiveBlogContentData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        files = files ?: throw Util.missingProperty("files", "files", reader)
    )
  }

  /**
   * Every field is non-null, so all five names are written with real values, in the same order as
   * the options table.
   */
  public override fun toJson(writer: JsonWriter, value_: LiveBlogContentData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    writer.name("attributes")
    liveBlogContentDataAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("files")
    filesOfLiveBlogContentDataDocumentAdapter.toJson(writer, value_.files)
    writer.endObject()
  }
}
