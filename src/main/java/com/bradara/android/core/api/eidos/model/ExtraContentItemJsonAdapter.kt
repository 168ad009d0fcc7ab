/*
 * Reads and writes ExtraContentItem JSON, handing the "_json" list to Moshi's adapter for a List
 * of ContentItem and "_attributes" to the adapter for ExtraContentItemAttributes. Both fields are
 * optional: unknown keys are skipped and absent keys stay null.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ExtraContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraContentItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_json", "_attributes")

    /**
     * The adapter is resolved for List<ContentItem>, so each element is read by whatever adapter
     * Moshi has registered for ContentItem.
     */
    private val nullableListOfContentItemAdapter: JsonAdapter<List<ContentItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java), emptySet(), "data")

    private val nullableExtraContentItemAttributesAdapter: JsonAdapter<ExtraContentItemAttributes?> =
        moshi.adapter(ExtraContentItemAttributes::class.java, emptySet(), "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(ExtraContentItem)"

    override fun fromJson(reader: JsonReader): ExtraContentItem {
        var data: List<ContentItem>? = null
        var attributes: ExtraContentItemAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    data = nullableListOfContentItemAdapter.fromJson(reader)
                1 ->
                    attributes = nullableExtraContentItemAttributesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No key is required here, so an empty object yields an ExtraContentItem with both fields
        // null.
        return ExtraContentItem(data, attributes)
    }

    override fun toJson(writer: JsonWriter, value_: ExtraContentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_json")
        // Nested items are written back through the same ContentItem list adapter that reads them.
        nullableListOfContentItemAdapter.toJson(writer, value_.data)
        writer.name("_attributes")
        nullableExtraContentItemAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
