/*
 * Converts LiveBlogDocument to and from a JSON object, mapping the key _elements to the elements
 * property and keeping linkgroup and content under their own names. Reading collects values in
 * nullable locals and builds the document only after the object closes, so the required list is
 * checked once at the end. Writing emits the three keys in a fixed order.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.android.core.api.eidos.model.ElementsItem

class LiveBlogDocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveBlogDocument>() {
    /**
     * Indices from selectName follow this order: 0 _elements, 1 linkgroup, 2 content; -1 means an
     * unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_elements", "linkgroup", "content")
    private val listOfElementsItemAdapter: JsonAdapter<List<ElementsItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ElementsItem::class.java),
            emptySet(), "elements")
    /**
     * Used for both linkgroup and content, which are both nullable lists of ContentItem.
     */
    private val nullableListOfContentItemAdapter: JsonAdapter<List<ContentItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java),
            emptySet(), "linkgroup")

    override fun toString(): String = "GeneratedJsonAdapter(LiveBlogDocument)"

    override fun fromJson(reader: JsonReader): LiveBlogDocument {
        var elements: List<ElementsItem>? = null
        var linkgroup: List<ContentItem>? = null
        var content: List<ContentItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    elements = listOfElementsItemAdapter.fromJson(reader)
                    // An explicit null fails here; an absent key is caught only after the loop,
                    // and a repeated key keeps its last value.
                    if (elements == null) {
                        throw Util.unexpectedNull("elements", "_elements", reader)
                    }
                }
                1 -> linkgroup = nullableListOfContentItemAdapter.fromJson(reader)
                2 -> content = nullableListOfContentItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"linkgroup": null} throws a missing-property error naming _elements, while
        // linkgroup and content may stay null.
        return LiveBlogDocument(
                elements = elements ?: throw Util.missingProperty("elements", "_elements", reader),
                linkgroup = linkgroup,
                content = content
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveBlogDocument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_elements")
        listOfElementsItemAdapter.toJson(writer, value_.elements)
        writer.name("linkgroup")
        nullableListOfContentItemAdapter.toJson(writer, value_.linkgroup)
        writer.name("content")
        nullableListOfContentItemAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
