/*
 * Reads and writes a SpectatorDataDocument as a JSON object with four optional list fields. Each
 * list is handed to a Moshi list adapter for its own element type. fromJson matches keys by their
 * position in options and skips unknown keys, so absent keys leave their list null. toJson rejects
 * a null document and writes the four keys in a fixed order.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.android.core.api.eidos.model.ElementsItem
import com.bradara.android.core.api.eidos.model.HeadItem
import com.bradara.android.core.api.eidos.model.PhotoContentItem

class SpectatorDataDocumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpectatorDataDocument>() {
    /**
     * selectName returns 0 to 3 in this order, and the when branches in fromJson depend on it, so
     * reordering these keys alone would put values into the wrong fields. The JSON key "_elements"
     * feeds the elements property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headgroup", "mediagroup", "content", "_elements")
    /**
     * Each list adapter is resolved from moshi once, at construction, and reused for every call;
     * the last argument is the name Moshi uses for this property.
     */
    private val nullableListOfHeadItemAdapter: JsonAdapter<List<HeadItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                HeadItem::class.java,
            ),
            emptySet(),
            "headgroup",
        )
    private val nullableListOfPhotoContentItemAdapter: JsonAdapter<List<PhotoContentItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PhotoContentItem::class.java,
            ),
            emptySet(),
            "mediagroup",
        )
    private val nullableListOfContentItemAdapter: JsonAdapter<List<ContentItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ContentItem::class.java,
            ),
            emptySet(),
            "content",
        )
    private val nullableListOfElementsItemAdapter: JsonAdapter<List<ElementsItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ElementsItem::class.java,
            ),
            emptySet(),
            "elements",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SpectatorDataDocument)"

    override fun fromJson(reader: JsonReader): SpectatorDataDocument {
        // All fields start null, so a key missing from the input gives a null list instead of an
        // error.
        var headgroup: List<HeadItem>? = null
        var mediagroup: List<PhotoContentItem>? = null
        var content: List<ContentItem>? = null
        var elements: List<ElementsItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null stores null here as well; if a key repeats, the later value replaces
                // the earlier one.
                0 -> headgroup = this.nullableListOfHeadItemAdapter.fromJson(reader)
                1 -> mediagroup = this.nullableListOfPhotoContentItemAdapter.fromJson(reader)
                2 -> content = this.nullableListOfContentItemAdapter.fromJson(reader)
                3 -> elements = this.nullableListOfElementsItemAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both the name and its whole value are consumed so the
                    // reader stops at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SpectatorDataDocument(
            headgroup = headgroup,
            mediagroup = mediagroup,
            content = content,
            elements = elements,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SpectatorDataDocument?,
    ) {
        // A null document is not written here; callers that need null output wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headgroup")
        this.nullableListOfHeadItemAdapter.toJson(writer, value_.headgroup)
        writer.name("mediagroup")
        this.nullableListOfPhotoContentItemAdapter.toJson(writer, value_.mediagroup)
        writer.name("content")
        this.nullableListOfContentItemAdapter.toJson(writer, value_.content)
        // This uses the same "_elements" key that fromJson reads, so the list survives a write and
        // read.
        writer.name("_elements")
        this.nullableListOfElementsItemAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }
}
