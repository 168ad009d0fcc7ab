/*
 * Converts SummaryContentItem to and from a JSON object with one required string key, "_html".
 * Reading skips every other key and throws if "_html" is missing or null. Writing emits only that
 * key.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SummaryContentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SummaryContentItem>() {

    /**
     * With a single entry, selectName yields 0 for "_html" and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_html")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "html")

    override fun toString(): String = "GeneratedJsonAdapter(SummaryContentItem)"

    override fun fromJson(reader: JsonReader): SummaryContentItem {
        var html: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> html = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("html", "_html", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"_html":"<p>Hi</p>","x":1} gives html "<p>Hi</p>", while {"x":1} throws
        // missingProperty.
        return SummaryContentItem(
            html = html ?: throw Util.missingProperty("html", "_html", reader)
        )
    }

    /**
     * Throws NullPointerException on a null item; wrapping the adapter with nullSafe() is needed
     * to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SummaryContentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_html")
        stringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }
}
