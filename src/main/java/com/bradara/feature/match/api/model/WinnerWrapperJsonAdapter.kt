/*
 * Converts WinnerWrapper to and from JSON, reading the aggregate winner and the match winner
 * through one shared Winner adapter. Both properties are optional, so fromJson never throws for a
 * missing or null value.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WinnerWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<WinnerWrapper>() {
    /**
     * The JSON key match fills the property regular, and toJson writes it back under match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aggregate", "match")

    private val nullableWinnerAdapter: JsonAdapter<WinnerWrapper.Winner?> =
        moshi.adapter(WinnerWrapper.Winner::class.java, emptySet(), "aggregate")

    override fun toString(): String = "GeneratedJsonAdapter(WinnerWrapper)"

    override fun fromJson(reader: JsonReader): WinnerWrapper {
        var aggregate: WinnerWrapper.Winner? = null
        var regular: WinnerWrapper.Winner? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> aggregate = nullableWinnerAdapter.fromJson(reader)
                1 -> regular = nullableWinnerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with a match winner and no aggregate key gives
        // WinnerWrapper(aggregate = null, regular = that winner).
        return WinnerWrapper(aggregate = aggregate, regular = regular)
    }

    override fun toJson(writer: JsonWriter, value_: WinnerWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggregate")
        nullableWinnerAdapter.toJson(writer, value_.aggregate)
        writer.name("match")
        nullableWinnerAdapter.toJson(writer, value_.regular)
        writer.endObject()
    }
}
