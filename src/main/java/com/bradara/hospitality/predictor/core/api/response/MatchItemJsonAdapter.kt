/*
 * Moshi adapter for MatchItem, the wrapper holding one match. fromJson picks out the "match" key
 * and parses its value with the Match adapter taken from the given Moshi, ignoring every other
 * key. toJson writes the object back with that single key.
 */
package com.bradara.hospitality.predictor.core.api.response

import com.bradara.hospitality.predictor.core.model.Match
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * "match" is optional; an absent or null match stays null.
 */
class MatchItemJsonAdapter(moshi: Moshi) : JsonAdapter<MatchItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("match")

    /**
     * Looked up once per adapter, so the Match adapter's own rules for its fields decide whether a
     * match parses, and any failure there propagates out of fromJson.
     */
    private val nullableMatchAdapter: JsonAdapter<Match?> =
        moshi.adapter(Match::class.java, emptySet(), "match")

    override fun toString(): String = "GeneratedJsonAdapter(MatchItem)"

    override fun fromJson(reader: JsonReader): MatchItem {
        var match: Match? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> match = nullableMatchAdapter.fromJson(reader)
                -1 -> {
                    // Extra server fields are skipped together with their values, so they do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MatchItem(match = match)
    }

    override fun toJson(writer: JsonWriter, value_: MatchItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("match")
        nullableMatchAdapter.toJson(writer, value_.match)
        writer.endObject()
    }
}
