/*
 * Reads and writes SearchResponse, whose only field is the results list. Each list element is
 * handled by the adapter that moshi supplies for List<Search>.
 */
package com.bradara.feature.map.data.search.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.map.domain.models.Search

class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")
    private val listOfSearchAdapter: JsonAdapter<List<Search>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Search::class.java), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(SearchResponse)"

    override fun fromJson(reader: JsonReader): SearchResponse {
        var results: List<Search>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null results value throws here; an empty array is accepted and gives an empty
                // list.
                0 -> results = listOfSearchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no results name throws missingProperty; if results appears twice, the last
        // value wins.
        return SearchResponse(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        // A null value throws, so callers that may write null need the nullSafe() wrapper named in
        // the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfSearchAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
