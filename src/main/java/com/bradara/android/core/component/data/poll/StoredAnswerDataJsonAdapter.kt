package com.bradara.android.core.component.data.poll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Objects

/**
 * Reads and writes StoredAnswerData as a JSON object with the keys answerId, answer and votes,
 * using Moshi's String and Int adapters. fromJson keeps each field in a nullable local while
 * reading keys in any order, then builds the object. It throws if a field is absent or explicitly
 * null. toJson writes the three keys in fixed order and rejects a null value.
 */
class StoredAnswerDataJsonAdapter(moshi: Moshi) : JsonAdapter<StoredAnswerData>() {

    /**
     * Positions in this list are the numbers matched in fromJson, so reordering the names requires
     * updating those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("answerId", "answer", "votes")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "answerId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "votes")

    override fun fromJson(reader: JsonReader): StoredAnswerData {
        var answerId: String? = null
        var answer: String? = null
        var votes: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> answerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "answerId",
                    "answerId",
                    reader
                )
                1 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "answer",
                    "answer",
                    reader
                )
                2 -> votes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "votes",
                    "votes",
                    reader
                )
                -1 -> {
                    // A -1 from selectName leaves the unknown name unconsumed, so both name and
                    // value are skipped to keep the reader aligned. For example, an "extra" key
                    // between the known keys is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites its earlier value, while a key never seen leaves its local
        // null and triggers missingProperty.
        return StoredAnswerData(
            answerId = answerId ?: throw Util.missingProperty("answerId", "answerId", reader),
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
            votes = votes ?: throw Util.missingProperty("votes", "votes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoredAnswerData?) {
        val value = Objects.requireNonNull<StoredAnswerData>(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("answerId")
        stringAdapter.toJson(writer, value.answerId)
        writer.name("answer")
        stringAdapter.toJson(writer, value.answer)
        writer.name("votes")
        intAdapter.toJson(writer, value.votes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StoredAnswerData)"
    }
}
