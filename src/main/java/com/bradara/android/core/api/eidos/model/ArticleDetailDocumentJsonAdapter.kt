/*
 * Converts ArticleDetailDocument to and from JSON. Five keys are read in any order into local
 * variables: content, headgroup and linkgroup through nullable list adapters, and mediagroup and
 * _elements through non-null ones. The model is built after endObject. The JSON key "mediagroup"
 * fills the Kotlin property photos, so its errors name both. The two required lists fail on an
 * explicit null while reading and on absence at construction. toJson writes all five keys back
 * under their JSON names.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ArticleDetailDocument. photos (JSON mediagroup) and _elements are required; content, headgroup and linkgroup may be null or absent.
 */
class ArticleDetailDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDetailDocument>() {

    /**
     * The index of each name in this list is the branch number in fromJson, from 0 for content to
     * 4 for _elements.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "headgroup", "linkgroup", "mediagroup", "_elements")

    /**
     * This adapter, headgroupAdapter and linkgroupAdapter are nullable, matching the nullable
     * properties they fill.
     */
    private val contentAdapter: JsonAdapter<List<ContentItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java), emptySet(), "content")

    private val headgroupAdapter: JsonAdapter<List<HeadItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HeadItem::class.java), emptySet(), "headgroup")

    private val linkgroupAdapter: JsonAdapter<List<LinkContentItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LinkContentItem::class.java), emptySet(), "linkgroup")

    /**
     * The property name passed here is "photos", the Kotlin name, although the JSON key is
     * mediagroup.
     */
    private val mediagroupAdapter: JsonAdapter<List<PhotoContentItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhotoContentItem::class.java), emptySet(), "photos")

    private val elementsAdapter: JsonAdapter<List<ElementsItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ElementsItem::class.java), emptySet(), "elements")

    override fun toString(): String = "GeneratedJsonAdapter(ArticleDetailDocument)"

    override fun fromJson(reader: JsonReader): ArticleDetailDocument {
        var content: List<ContentItem>? = null
        var headgroup: List<HeadItem>? = null
        var linkgroup: List<LinkContentItem>? = null
        var mediagroup: List<PhotoContentItem>? = null
        var elements: List<ElementsItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For content, headgroup and linkgroup, a JSON null and an absent key give the
                // same null property.
                0 -> content = contentAdapter.fromJson(reader)
                1 -> headgroup = headgroupAdapter.fromJson(reader)
                2 -> linkgroup = linkgroupAdapter.fromJson(reader)
                // An explicit "mediagroup": null fails here. An empty array is still accepted.
                3 -> mediagroup = mediagroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos", "mediagroup", reader)
                4 -> elements = elementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements", "_elements", reader)
                -1 -> {
                    // Unknown keys and their values are skipped. If a known key appears twice, the
                    // later value overwrites the earlier one.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in order, photos before elements. A document lacking both keys reports
        // mediagroup.
        return ArticleDetailDocument(
            content = content,
            headgroup = headgroup,
            linkgroup = linkgroup,
            photos = mediagroup ?: throw Util.missingProperty("photos", "mediagroup", reader),
            elements = elements ?: throw Util.missingProperty("elements", "_elements", reader)
        )
    }

    /**
     * A null value throws; nullable values have to be written through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ArticleDetailDocument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("headgroup")
        headgroupAdapter.toJson(writer, value_.headgroup)
        writer.name("linkgroup")
        linkgroupAdapter.toJson(writer, value_.linkgroup)
        // Writes under "mediagroup" and "_elements", so a value written here reads back with this
        // same adapter.
        writer.name("mediagroup")
        mediagroupAdapter.toJson(writer, value_.photos)
        writer.name("_elements")
        elementsAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }
}
