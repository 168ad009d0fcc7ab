package com.bradara.features.eidos.api.models.poll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [PollDetailList] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PollDetailListJsonAdapter(moshi: Moshi) : JsonAdapter<PollDetailList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val adapterListPollDetail: JsonAdapter<List<PollDetail>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PollDetail::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(PollDetailList)"

    override fun fromJson(reader: JsonReader): PollDetailList {
        var items: List<PollDetail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = adapterListPollDetail.fromJson(reader) ?: throw Util.unexpectedNull("items", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PollDetailList(
            items = items ?: throw Util.missingProperty("items", "result", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PollDetailList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        adapterListPollDetail.toJson(writer, value_.items)
        writer.endObject()
    }
}
