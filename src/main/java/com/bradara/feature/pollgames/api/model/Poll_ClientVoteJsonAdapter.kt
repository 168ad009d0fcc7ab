/*
 * Reads and writes a Poll.ClientVote, the JSON object {"nomineeId": "..."}. nomineeId must be
 * present and not null: an explicit null fails while reading, and a missing key fails after
 * endObject. Other keys are skipped, and a repeated key keeps its last value.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Poll_ClientVoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Poll.ClientVote>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nomineeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nomineeId")

    /**
     * 37 is only the builder's starting capacity; the text is the same at any size.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("Poll.ClientVote").append(')')
    }

    override fun fromJson(reader: JsonReader): Poll.ClientVote {
        var nomineeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nomineeId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nomineeId", "nomineeId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} fails here with missingProperty for nomineeId.
        return Poll.ClientVote(
            nomineeId = nomineeId ?: throw missingProperty("nomineeId", "nomineeId", reader)
        )
    }

    /**
     * Null is rejected; callers that need to write null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Poll.ClientVote?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nomineeId")
        stringAdapter.toJson(writer, value_.nomineeId)
        writer.endObject()
    }
}
