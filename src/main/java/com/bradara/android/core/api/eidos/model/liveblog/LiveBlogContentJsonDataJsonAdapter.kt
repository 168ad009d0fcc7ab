/*
 * Reads and writes LiveBlogContentJsonData through Moshi, passing the article value to the adapter
 * Moshi provides for LiveblogPostElements. fromJson requires article to be present and non-null.
 * Any other key is discarded, so extra server fields do not break parsing. toJson always emits
 * exactly one article key.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveBlogContentJsonDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveBlogContentJsonData>() {

    /**
     * The index that selectName returns here drives the when below: 0 means article, and -1 means
     * an unlisted key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article")

    private val liveblogPostElementsAdapter: JsonAdapter<LiveblogPostElements> =
        moshi.adapter<LiveblogPostElements>(
            LiveblogPostElements::class.java,
            emptySet(),
            "article"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(LiveBlogContentJsonData)"
    }

    override fun fromJson(reader: JsonReader): LiveBlogContentJsonData {
        reader.beginObject()
        var article: LiveblogPostElements? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    article = liveblogPostElementsAdapter.fromJson(reader)
                    if (article == null) {
                        // This covers "article": null. A key that never appears is caught instead
                        // by missingProperty at construction, so both cases fail rather than yield
                        // a null field.
                        throw Util.unexpectedNull("article", "article", reader)
                    }
                }
                -1 -> {
                    // skipName must come before skipValue so that the reader moves past the name
                    // and then its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveBlogContentJsonData(
            article = article ?: throw Util.missingProperty("article", "article", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveBlogContentJsonData?) {
        // A null top-level value cannot be written directly; callers needing that must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article")
        liveblogPostElementsAdapter.toJson(writer, value_.article)
        writer.endObject()
    }
}
