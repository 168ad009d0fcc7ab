/*
 * Converts Vote objects to and from JSON objects through Moshi, with all three keys, uuid, vote
 * and order, required and non-null. Reading stores each known key in a nullable local, skips
 * unknown keys, then builds the Vote after the object closes. Writing emits the keys in the same
 * fixed order.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VoteJsonAdapter(moshi: Moshi) : JsonAdapter<Vote>() {
    /**
     * Indices 0 to 2 from selectName follow this list and match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid",
        "vote",
        "order"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")
    /**
     * order is read as a primitive int, so a fractional or out-of-range number fails while
     * reading.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "order")

    override fun fromJson(reader: JsonReader): Vote {
        var uuid: String? = null
        var vote: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, and a repeated key keeps the last value.
                0 -> uuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> vote = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vote", "vote", reader)
                2 -> order = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order", "order", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body such as {"uuid":"a","vote":"b"} fails here with missingProperty for order.
        return Vote(
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                vote = vote ?: throw Util.missingProperty("vote", "vote", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    /**
     * Passing null throws; callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Vote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("vote")
        stringAdapter.toJson(writer, value.vote)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Vote)"
}
