/*
 * Converts between a JSON object and ArticleDetailNode, whose three keys attributes, files and id
 * are all required. The nested attributes and files values are read and written by the adapters
 * this Moshi instance returns for ArticleDetailNodeAttributes and for Files parameterized by
 * ArticleDetailNodeDocument, so those adapters' own rules apply inside them. Reading collects each
 * key into a nullable local, skips unknown keys, and builds the node only after the object is
 * closed.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleDetailNodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleDetailNode>() {
    /**
     * Indices 0 to 2 must stay in step with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "files", "id")

    private val articleDetailNodeAttributesAdapter: JsonAdapter<ArticleDetailNodeAttributes> =
        moshi.adapter(ArticleDetailNodeAttributes::class.java, emptySet(), "attributes")

    /**
     * Files is generic, so the adapter is requested for Files of ArticleDetailNodeDocument through
     * a parameterized type.
     */
    private val filesOfArticleDetailNodeDocumentAdapter: JsonAdapter<Files<ArticleDetailNodeDocument>> =
        moshi.adapter(
            Types.newParameterizedType(Files::class.java, ArticleDetailNodeDocument::class.java),
            emptySet(),
            "files"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ArticleDetailNode" + ")"

    override fun fromJson(reader: JsonReader): ArticleDetailNode {
        var attributes: ArticleDetailNodeAttributes? = null
        var files: Files<ArticleDetailNodeDocument>? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch reassigns its local, so if a key repeats, the last value read is kept.
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys throws in its branch, before the
                // missing-key checks run.
                0 -> attributes = articleDetailNodeAttributesAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("attributes", "attributes", reader)
                1 -> files = filesOfArticleDetailNodeDocumentAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("files", "files", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All three fields are required; a missing one throws with its JSON name even if the other was
        // read.
        val attributesLocal = attributes ?: throw Util.missingProperty(
            "attributes",
            "attributes",
            reader
        )
        val filesLocal = files ?: throw Util.missingProperty(
            "files",
            "files",
            reader
        )
        val idLocal = id ?: throw Util.missingProperty("id", "id", reader)
        // Arguments are passed by position, so they must follow the order of ArticleDetailNode's
        // constructor parameters.
        return ArticleDetailNode(attributesLocal, filesLocal, idLocal)
    }

    /**
     * A null node throws NullPointerException instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleDetailNode?) {
      if (value_ == null) {
        throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
      }
        // Keys are always written in the order attributes, files, id, whatever order they were
        // read in.
        writer.beginObject()
        writer.name("attributes")
        articleDetailNodeAttributesAdapter.toJson(writer, value_.attributes)

        writer.name("files")
        filesOfArticleDetailNodeDocumentAdapter.toJson(writer, value_.files)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.endObject()
    }
}
