/*
 * Converts a WinnerWrapper to and from a JSON object with the keys aggregate and match, each
 * holding a Winner or null. Both keys go through one shared Winner adapter from Moshi, and any
 * other key is skipped. A missing key leaves its field null, and a repeated key keeps its last
 * value.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.android.core.api.match.model.WinnerWrapper.Winner

class WinnerWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<WinnerWrapper>() {
    /**
     * selectName returns the position of the name in this list: 0 for aggregate, 1 for match, and
     * -1 for any other name.
     */
    private val options: Options = Options.of("aggregate", "match")
    private val nullableWinnerAdapter: JsonAdapter<Winner> = moshi.adapter(
        Winner::class.java,
        emptySet(), "aggregate"
    )

    override fun fromJson(reader: JsonReader): WinnerWrapper {
        reader.beginObject()
        var aggregate: Winner? = null
        var match: Winner? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> aggregate = nullableWinnerAdapter.fromJson(reader)

                1 -> match = nullableWinnerAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well moves the reader on to the next name, so the
                    // value is never read as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WinnerWrapper(
            aggregate = aggregate,
            match = match
        )
    }

    override fun toJson(writer: JsonWriter, value_: WinnerWrapper?) {
        // A null wrapper is rejected here; wrapping the adapter in nullSafe() allows null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggregate")
        nullableWinnerAdapter.toJson(writer, value_.aggregate)
        writer.name("match")
        nullableWinnerAdapter.toJson(writer, value_.match)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WinnerWrapper").append(')')
    }
}
