/*
 * Maps ContentData to and from a JSON object with six keys: id, sys, attributes, files, title and
 * summary. fromJson collects each value into a nullable local while walking the object. It builds
 * ContentData only after endObject, so every key is required and none may be JSON null. Nested
 * values go through adapters obtained from the given Moshi in the constructor, and one String
 * adapter serves id, title and summary. toJson writes the keys in the same order as the options
 * list.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ContentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ContentData>() {
    /**
     * selectName returns indices 0 to 5 in this order, and they must match the branches of the
     * when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sys",
        "attributes", "files", "title", "summary")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")
    private val contentSysAdapter: JsonAdapter<ContentSys> = moshi.adapter(ContentSys::class.java,
      emptySet(), "sys")
    private val contentDataAttributesAdapter: JsonAdapter<ContentDataAttributes> =
      moshi.adapter(ContentDataAttributes::class.java, emptySet(), "attributes")
    /**
     * Files is generic, so the adapter is requested for the parameterized type
     * Files<ContentDataDocument> rather than for the raw class.
     */
    private val filesOfContentDataDocumentAdapter: JsonAdapter<Files<ContentDataDocument>> =
      moshi.adapter(Types.newParameterizedType(Files::class.java, ContentDataDocument::class.java),
      emptySet(), "files")

    /**
     * The capacity of 33 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 11 for "ContentData" and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ContentData").append(')') }

    /**
     * Every branch rejects a JSON null at once, while a repeated key simply overwrites the earlier
     * value in its local.
     */
    override fun fromJson(reader: JsonReader): ContentData {
        var id: String? = null
        var sys: ContentSys? = null
        var attributes: ContentDataAttributes? = null
        var files: Files<ContentDataDocument>? = null
        var title: String? = null
        var summary: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    sys = contentSysAdapter.fromJson(reader)
                    if (sys == null) {
                        throw Util.unexpectedNull("sys", "sys", reader)
                    }
                }
                2 -> {
                    attributes = contentDataAttributesAdapter.fromJson(reader)
                    if (attributes == null) {
                        throw Util.unexpectedNull("attributes", "attributes", reader)
                    }
                }
                3 -> {
                    files = filesOfContentDataDocumentAdapter.fromJson(reader)
                    if (files == null) {
                        throw Util.unexpectedNull("files", "files", reader)
                    }
                }
                // The JSON key title fills the local title but the constructor parameter _title,
                // so error messages name _title as the property and title as the JSON key.
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("_title", "title", reader)
                    }
                }
                5 -> {
                    summary = stringAdapter.fromJson(reader)
                    if (summary == null) {
                        throw Util.unexpectedNull("summary", "summary", reader)
                    }
                }
                -1 -> {
                    // Keys outside the six known ones are skipped, the name first and then the
                    // entire value, so extra fields in a response do not break reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in the order written, so an object missing both sys and
        // summary throws for sys.
        return ContentData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            sys = sys ?: throw Util.missingProperty("sys", "sys", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
            files = files ?: throw Util.missingProperty("files", "files", reader),
            _title = title ?: throw Util.missingProperty("_title", "title", reader),
            summary = summary ?: throw Util.missingProperty("summary", "summary", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null; wrapping the adapter with nullSafe()
     * allows it.
     */
    override fun toJson(writer: JsonWriter, value_: ContentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("sys")
        contentSysAdapter.toJson(writer, value_.sys)
        writer.name("attributes")
        contentDataAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("files")
        filesOfContentDataDocumentAdapter.toJson(writer, value_.files)
        // The property _title is written back under the key title, so reading and then writing
        // keeps the JSON key unchanged.
        writer.name("title")
        stringAdapter.toJson(writer, value_._title)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.endObject()
    }
}
