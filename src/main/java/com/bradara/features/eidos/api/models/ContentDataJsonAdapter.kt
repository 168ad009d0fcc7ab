/*
 * Decodes and encodes ContentData, an Eidos content item, with Moshi. fromJson collects the seven
 * known keys (id, sys, attributes, files, title, summary, description) into local nullables and
 * skips unknown keys. It builds ContentData only when all seven are present and non-null. toJson
 * writes the same seven keys. Nested parts go through their own adapters: sys to ContentSys,
 * attributes to ContentDataAttributes, and files to a Files wrapper around ContentDataDocument.
 */
package com.bradara.features.eidos.api.models

import com.bradara.android.core.api.eidos.model.HeadItem
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.EidosWebUrlBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads and writes [ContentData] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class ContentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ContentData>() {
    /**
     * Indices 0 to 6 follow this order and must match the when in fromJson. Index 4, title, fills
     * the _title property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sys", "attributes", "files", "title", "summary", "description")

    /**
     * One String adapter serves id, title, summary and description. The "id" name passed here only
     * appears in Moshi's error messages.
     */
    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val adapterContentSys: JsonAdapter<ContentSys> =
        moshi.adapter(ContentSys::class.java, emptySet(), "sys")

    private val adapterContentDataAttributes: JsonAdapter<ContentDataAttributes> =
        moshi.adapter(ContentDataAttributes::class.java, emptySet(), "attributes")

    /**
     * Files is generic, so the parameterized type Files<ContentDataDocument> is what selects the
     * adapter for its contents.
     */
    private val adapterFilesContentDataDocument: JsonAdapter<Files<ContentDataDocument>> =
        moshi.adapter(Types.newParameterizedType(Files::class.java, ContentDataDocument::class.java), emptySet(), "files")

    override fun toString(): String = "GeneratedJsonAdapter(ContentData)"

    override fun fromJson(reader: JsonReader): ContentData {
        var id: String? = null
        var sys: ContentSys? = null
        var attributes: ContentDataAttributes? = null
        var files: Files<ContentDataDocument>? = null
        // Named _title after the ContentData parameter, while the JSON key is title. Error
        // messages report both names.
        var _title: String? = null
        var summary: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails at once with unexpectedNull. For example,
                // "title": null reports _title and title.
                0 -> id = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> sys = adapterContentSys.fromJson(reader) ?: throw Util.unexpectedNull("sys", "sys", reader)
                2 -> attributes = adapterContentDataAttributes.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                3 -> files = adapterFilesContentDataDocument.fromJson(reader) ?: throw Util.unexpectedNull("files", "files", reader)
                4 -> _title = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("_title", "title", reader)
                5 -> summary = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
                6 -> description = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // An unknown key is skipped, name and value, so extra server fields do not
                    // break the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here with missingProperty instead. The checks run in
        // argument order, so with both id and title missing, the error names id.
        return ContentData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            sys = sys ?: throw Util.missingProperty("sys", "sys", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
            files = files ?: throw Util.missingProperty("files", "files", reader),
            _title = _title ?: throw Util.missingProperty("_title", "title", reader),
            summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentData?) {
        // Writing a null item throws rather than producing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapterString.toJson(writer, value_.id)
        writer.name("sys")
        adapterContentSys.toJson(writer, value_.sys)
        writer.name("attributes")
        adapterContentDataAttributes.toJson(writer, value_.attributes)
        writer.name("files")
        adapterFilesContentDataDocument.toJson(writer, value_.files)
        // Writes the _title property under the JSON key title, so a written item reads back
        // through fromJson.
        writer.name("title")
        adapterString.toJson(writer, value_._title)
        writer.name("summary")
        adapterString.toJson(writer, value_.summary)
        writer.name("description")
        adapterString.toJson(writer, value_.description)
        writer.endObject()
    }
}
