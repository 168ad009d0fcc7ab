/*
 * Turns a JSON object into a LiveBlogsInfoResponse and back, handling only the "items" key and
 * passing each list to a Moshi list adapter for Item that comes from the Moshi instance given at
 * construction.
 */
package com.bradara.android.core.rest.liveblog.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes LiveBlogsInfoResponse. items may be null or absent.
 */
class LiveBlogsInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBlogsInfoResponse>() {

    /**
     * selectName returns 0 for "items", the only name listed, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val itemsAdapter: JsonAdapter<List<Item>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(LiveBlogsInfoResponse)"

    override fun fromJson(reader: JsonReader): LiveBlogsInfoResponse {
        var items: List<Item>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields from the
                    // server do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no "items" key, the response keeps items as null rather than an empty list.
        return LiveBlogsInfoResponse(
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiveBlogsInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
