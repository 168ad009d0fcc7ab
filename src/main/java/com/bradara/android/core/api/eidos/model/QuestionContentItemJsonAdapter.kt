/*
 * Converts QuestionContentItem to and from a JSON object with one required string key, _html.
 * Reading collects _html while skipping any other key. The item is built only after endObject, so
 * the whole object is consumed first. Writing emits only _html.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionContentItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_html")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "html"
    )

    override fun toString(): String = "GeneratedJsonAdapter(QuestionContentItem)"

    override fun fromJson(reader: JsonReader): QuestionContentItem {
        var html: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null _html throws, and if _html repeats, the last value wins.
                0 -> html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "html", "_html", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no _html key fails here, e.g. {"x":1} throws missing property html.
        return QuestionContentItem(
            html = html ?: throw Util.missingProperty("html", "_html", reader)
        )
    }

    /**
     * Null values are rejected, so callers needing null output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: QuestionContentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_html")
        stringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }
}
