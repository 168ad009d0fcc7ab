/*
 * Converts between a JSON object keyed "content.json" and LiveBlogNodeFiles, passing the value to
 * an adapter for the parameterized type ContentDotJson<LiveBlogNodeDocument>. fromJson leaves
 * contentDotJson null when the key is absent and skips every other key; toJson writes the single
 * key back under its dotted name.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.android.core.api.eidos.model.ContentDotJson

class LiveBlogNodeFilesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveBlogNodeFiles>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content.json")

    /**
     * The adapter is built from the parameterized type, so Moshi resolves one that knows the type
     * argument is LiveBlogNodeDocument.
     */
    private val nullableContentDotJsonOfLiveBlogNodeDocumentAdapter:
        JsonAdapter<ContentDotJson<LiveBlogNodeDocument>?> =
            moshi.adapter(Types.newParameterizedType(ContentDotJson::class.java,
            LiveBlogNodeDocument::class.java), emptySet(), "contentDotJson")

    override fun toString(): String = "GeneratedJsonAdapter(LiveBlogNodeFiles)"

    override fun fromJson(reader: JsonReader): LiveBlogNodeFiles {
        var contentDotJson: ContentDotJson<LiveBlogNodeDocument>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentDotJson =
                    nullableContentDotJsonOfLiveBlogNodeDocumentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveBlogNodeFiles(
            contentDotJson = contentDotJson
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveBlogNodeFiles?) {
        // Only a non-null LiveBlogNodeFiles can be written; callers that serialize a nullable
        // value must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content.json")
        nullableContentDotJsonOfLiveBlogNodeDocumentAdapter.toJson(writer, value_.contentDotJson)
        writer.endObject()
    }
}
