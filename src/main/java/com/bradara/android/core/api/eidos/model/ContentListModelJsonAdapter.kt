/*
 * Converts a JSON object with "data" and "nodes" keys to and from a ContentListModel. Each value
 * is handed to an adapter obtained from the supplied Moshi at construction. Reading walks the
 * object's names once, matches them against a fixed options list and skips unknown keys. It
 * rejects an explicit null or an absent key for either field. Writing emits both keys in the same
 * order every time.
 */
package com.bradara.android.core.api.eidos.model

import com.bradara.features.eidos.api.models.ContentData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("NullableProblems", "EqualsWithHashCode", "ToStringWithoutToString")
class ContentListModelJsonAdapter(

    moshi: Moshi
) : JsonAdapter<ContentListModel>() {

    /**
     * The index order here drives the when branches in fromJson: selectName returns 0 for "data",
     * 1 for "nodes" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "nodes")

    private val nullableContentListModelDataAdapter: JsonAdapter<ContentListModelData> = moshi.adapter<ContentListModelData>(
            ContentListModelData::class.java, emptySet(),
            "data"
    )

    /**
     * The type is built as a parameterized Map<String, ContentData>, so Moshi resolves a map
     * adapter with String keys and ContentData values.
     */
    private val nullableMapOfStringContentDataAdapter: JsonAdapter<Map<String, ContentData>> = moshi.adapter<Map<String, ContentData>>(
            Types.newParameterizedType(MutableMap::class.java, String::class.java,
 ContentData::class.java), emptySet(), "nodes")

    override fun fromJson(reader: JsonReader): ContentListModel {
        var data: ContentListModelData? = null
        var nodes: Map<String, ContentData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for "data" makes the delegate return null, which is turned into an
                // error instead of being stored.
                0 -> data = this.nullableContentListModelDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> nodes = this.nullableMapOfStringContentDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nodes", "nodes", reader)
                -1 -> {
                    // an unknown name encountered
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either field still unset after the whole object is read raises a missing-property error.
        // If a key appears twice, the later value wins because the variable is simply reassigned.
        return ContentListModel(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableContentListModelDataAdapter.toJson(writer, value_.data)
        writer.name("nodes")
        this.nullableMapOfStringContentDataAdapter.toJson(writer, value_.nodes)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ContentListModel").append(')')
        }
    }
}
