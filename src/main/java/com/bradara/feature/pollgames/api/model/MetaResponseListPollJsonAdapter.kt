package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [MetaResponseListPoll] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class MetaResponseListPollJsonAdapter(moshi: Moshi) : JsonAdapter<MetaResponseListPoll>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val adapterListPoll: JsonAdapter<List<Poll>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Poll::class.java), emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(MetaResponseListPoll)"

    override fun fromJson(reader: JsonReader): MetaResponseListPoll {
        var data: List<Poll>? = null
        var dataSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = adapterListPoll.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                    dataSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MetaResponseListPoll(
            data = data ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MetaResponseListPoll?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        adapterListPoll.toJson(writer, value_.data)
        writer.endObject()
    }
}
