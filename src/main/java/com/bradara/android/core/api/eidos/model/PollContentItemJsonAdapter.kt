/*
 * Converts a PollContentItem to and from a JSON object with "_json", a list of ContentItem values,
 * and "_attributes", a PollContentItemAttributes, using adapters obtained from Moshi. Both keys
 * are required. A JSON null throws unexpectedNull as soon as it is read, and an absent key throws
 * missingProperty after the object ends. Unknown keys are skipped. Writing emits "_json" first,
 * then "_attributes".
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PollContentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PollContentItem>() {
    /**
     * selectName returns 0 for "_json" and 1 for "_attributes", and fromJson branches on those
     * indices, so any reordering here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_json", "_attributes")

    /**
     * Each list element is decoded by whatever adapter Moshi resolves for ContentItem, so how
     * nested items are decoded depends on that adapter.
     */
    private val listOfContentItemAdapter: JsonAdapter<List<ContentItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java),
            emptySet(), "data")

    private val pollContentItemAttributesAdapter: JsonAdapter<PollContentItemAttributes> =
        moshi.adapter(PollContentItemAttributes::class.java, emptySet(), "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(PollContentItem)"

    override fun fromJson(reader: JsonReader): PollContentItem {
        var data: List<ContentItem>? = null
        var attributes: PollContentItemAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = listOfContentItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "_json", reader)
                1 -> attributes = pollContentItemAttributesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attributes", "_attributes", reader)
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a key that never appeared fails here rather
        // than inside the loop.
        return PollContentItem(
            data = data ?: throw Util.missingProperty("data_", "_json", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "_attributes",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PollContentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_json")
        listOfContentItemAdapter.toJson(writer, value_.data)
        writer.name("_attributes")
        pollContentItemAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
