/*
 * Converts ContentDataModel to and from JSON with Moshi. Reading walks the object's keys and hands
 * the value under "data" to a ContentData adapter that is fetched once from the Moshi instance at
 * construction. Every other key is skipped, and the model is built only after the object closes.
 * Writing emits a one-key object through the same delegate adapter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<ContentDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val contentDataAdapter: JsonAdapter<ContentData> = moshi.adapter(ContentData::class.java,
      emptySet(), "data")

    /**
     * The capacity 38 is 21 for "GeneratedJsonAdapter(" plus 16 for "ContentDataModel" plus 1 for
     * ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ContentDataModel").append(')') }

    override fun fromJson(reader: JsonReader): ContentDataModel {
        var data_: ContentData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = contentDataAdapter.fromJson(reader)
                    if (data_ == null) {
                        // Errors report the property as "data_" and the JSON key as "data".
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so extra fields
                    // in a response are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response without a "data" key throws here rather than producing an empty wrapper.
        return ContentDataModel(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * fromJson never returns null, but toJson refuses a null value, so a nullable model must be
     * written through Moshi's nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ContentDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        contentDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
