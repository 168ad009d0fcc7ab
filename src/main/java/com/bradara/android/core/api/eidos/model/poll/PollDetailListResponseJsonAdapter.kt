/*
 * Reads and writes PollDetailListResponse as a JSON object whose single required key, "result",
 * holds an array. The array goes to a List<PollDetail> adapter obtained from Moshi, which converts
 * each element with the PollDetail adapter that Moshi instance supplies. Keys other than result
 * are skipped.
 */
package com.bradara.android.core.api.eidos.model.poll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PollDetailListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PollDetailListResponse>() {

    private val options = JsonReader.Options.of("result")

    private val listOfPollDetailAdapter = moshi.adapter<List<PollDetail>>(
        Types.newParameterizedType(List::class.java, PollDetail::class.java), emptySet(), "result"
    )

    override fun fromJson(reader: JsonReader): PollDetailListResponse {
        var result: List<PollDetail>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for result throws at once; an absent result throws only after
                // endObject.
                0 -> result = listOfPollDetailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown keys and their complete values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PollDetailListResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PollDetailListResponse?) {
        // Writing null is refused; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfPollDetailAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PollDetailListResponse)"
}
