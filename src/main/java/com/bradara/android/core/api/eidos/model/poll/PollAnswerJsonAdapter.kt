/*
 * Reads and writes PollAnswer JSON objects with Moshi, requiring all three keys: id, text and
 * votes. fromJson collects values in locals while walking the object. It throws as soon as a
 * present key holds JSON null, and after the object closes it throws if any key never appeared.
 * toJson writes the three keys in a fixed order from a non-null PollAnswer.
 */
package com.bradara.android.core.api.eidos.model.poll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PollAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<PollAnswer>() {
    /**
     * Names are matched by index: 0 is id, 1 is text and 2 is votes, as in fromJson's cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "votes")

    /**
     * One String adapter serves both id and text; it still returns null for a JSON null literal,
     * which fromJson checks.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "votes")

    override fun fromJson(reader: JsonReader): PollAnswer {
        reader.beginObject()
        var id: String? = null
        var text: String? = null
        var votes: Int? = null
        while (reader.hasNext()) {
            @Suppress("KotlinConstantConditions")
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key present with a JSON null value fails here at once, naming the
                    // property, rather than being treated as missing.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                2 -> {
                    votes = intAdapter.fromJson(reader)
                    if (votes == null) {
                        throw Util.unexpectedNull("votes", "votes", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a missing key is reported once the whole
        // object is read; an object holding only id and text fails here on votes.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        if (votes == null) {
            throw Util.missingProperty("votes", "votes", reader)
        }
        return PollAnswer(id, text, votes)
    }

    /**
     * A null PollAnswer is rejected; wrap with nullSafe() to write nullable answers.
     */
    override fun toJson(writer: JsonWriter, value_: PollAnswer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("votes")
        intAdapter.toJson(writer, value_.votes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PollAnswer)"
    }
}
