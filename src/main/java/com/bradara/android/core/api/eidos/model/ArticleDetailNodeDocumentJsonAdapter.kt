/*
 * Converts between a JSON object and ArticleDetailNodeDocument, whose mediagroup is a required
 * list of PhotoContentItem and whose content is an optional list of ContentItem. Keys are read in
 * any order into nullable locals, unknown keys are skipped, and the required check runs once the
 * object is closed. Writing emits mediagroup and then content.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleDetailNodeDocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleDetailNodeDocument>() {

    private val options: JsonReader.Options = JsonReader.Options.of("mediagroup", "content")

    /**
     * The parameterized List type lets Moshi pick the element adapter for PhotoContentItem, which
     * the raw List class could not convey.
     */
    private val listOfPhotoContentItemAdapter: JsonAdapter<List<PhotoContentItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PhotoContentItem::class.java),
            emptySet(),
            "mediagroup"
        )

    private val nullableListOfContentItemAdapter: JsonAdapter<List<ContentItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ContentItem::class.java),
            emptySet(),
            "content"
        )

    override fun toString(): String = "GeneratedJsonAdapter(" + "ArticleDetailNodeDocument" + ")"

    override fun fromJson(reader: JsonReader): ArticleDetailNodeDocument {
        var mediaGroup: List<PhotoContentItem>? = null
        var content: List<ContentItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for mediagroup throws here, while an absent key is caught after the
                // loop instead.
                0 -> mediaGroup = listOfPhotoContentItemAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("mediagroup", "mediagroup", reader)
                // content has no null check, so a null value or a missing key leaves it null.
                1 -> content = nullableListOfContentItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"content": []} on its own gets through the loop and then throws here
        // because mediagroup never appeared.
        val mediaGroupLocal = mediaGroup ?: throw Util.missingProperty(
            "mediagroup",
            "mediagroup",
            reader
        )
        return ArticleDetailNodeDocument(
            mediaGroupLocal,
            content
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleDetailNodeDocument?) {
      if (value_ == null) {
        throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
      }
        writer.beginObject()
        writer.name("mediagroup")
        listOfPhotoContentItemAdapter.toJson(writer, value_.mediagroup)

        writer.name("content")
        nullableListOfContentItemAdapter.toJson(writer, value_.content)

        writer.endObject()
    }
}
