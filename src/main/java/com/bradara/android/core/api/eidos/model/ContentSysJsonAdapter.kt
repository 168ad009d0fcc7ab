/*
 * Reads and writes a ContentSys as a JSON object with a single "type" key, whose value goes
 * through Moshi's adapter for ContentType. Unknown keys are skipped on read, and a null or absent
 * "type" fails.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableProblems", "EqualsWithHashCode", "ToStringWithoutToString")
class ContentSysJsonAdapter(

    moshi: Moshi
) : JsonAdapter<ContentSys>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val contentTypeAdapter: JsonAdapter<ContentType> = moshi.adapter<ContentType>(ContentType::class.java,
            emptySet(), "type")

    override fun fromJson(reader: JsonReader): ContentSys {
        var type: ContentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "type" and -1 for any other name. skipName then skipValue
            // discard both the unmatched key and its value, so the loop stays aligned on the next
            // name.
            when (reader.selectName(this.options)) {
                0 -> type = this.contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                -1 -> {
                    // an unknown name encountered
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentSys(
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Only non-null values are accepted; a caller that needs to write null must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ContentSys?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.contentTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("ContentSys").append(')')
        }
    }
}
