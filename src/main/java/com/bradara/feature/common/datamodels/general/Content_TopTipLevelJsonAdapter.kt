/*
 * Reads and writes Content.TopTipLevel as a JSON object with two optional string keys. fromJson
 * walks the object once, matching each name against the prepared options and handing the value to
 * one shared nullable string adapter; toJson writes both keys in the same order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Content_TopTipLevelJsonAdapter(moshi: Moshi) : JsonAdapter<Content.TopTipLevel>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("textColor", "backgroundColor")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "textColor")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("Content.TopTipLevel").append(')')
    }

    override fun fromJson(reader: JsonReader): Content.TopTipLevel {
        var textColor: String? = null
        var backgroundColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> textColor = nullableStringAdapter.fromJson(reader)
                1 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values; a repeated known key
                    // keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its field null.
        return Content.TopTipLevel(textColor = textColor, backgroundColor = backgroundColor)
    }

    override fun toJson(writer: JsonWriter, value_: Content.TopTipLevel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }
}
