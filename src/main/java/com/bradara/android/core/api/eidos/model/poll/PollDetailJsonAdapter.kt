/*
 * Converts PollDetail to and from a JSON object with five required keys. fromJson reads the
 * object's keys once and matches each against the options table by index. It hands each value to
 * one of three delegate adapters that are taken from Moshi once at construction and shared across
 * calls. Values collect in nullable locals and are checked only after endObject, so an explicit
 * JSON null fails as soon as it is read, while a missing key fails only at the end. toJson writes
 * the same five keys in a fixed order through the same delegates.
 */
package com.bradara.android.core.api.eidos.model.poll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PollDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PollDetail>() {

    /**
     * The order of keys here fixes the indices 0 to 4 that selectName returns, and the when
     * branches below depend on them; reordering one without the other sends values to the wrong
     * field.
     */
    private val options = JsonReader.Options.of(
        "pollId", "nodeId", "question", "answers", "totalVotes"
    )

    /**
     * This one String adapter serves pollId, nodeId and question.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pollId")
    private val listOfPollAnswerAdapter = moshi.adapter<List<PollAnswer>>(
        Types.newParameterizedType(List::class.java, PollAnswer::class.java), emptySet(), "answers"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalVotes")

    override fun fromJson(reader: JsonReader): PollDetail {
        var pollId: String? = null
        var nodeId: String? = null
        var question: String? = null
        var answers: List<PollAnswer>? = null
        var totalVotes: Int? = null

        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one without error.
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which sends it to the skip
            // branch.
            when (reader.selectName(options)) {
                0 -> pollId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pollId", "pollId", reader)
                1 -> nodeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nodeId", "nodeId", reader)
                2 -> question = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("question", "question", reader)
                3 -> answers = listOfPollAnswerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("answers", "answers", reader)
                4 -> totalVotes = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalVotes", "totalVotes", reader)
                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested arrays or objects included, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each required key absent from the object throws here, naming the property, after the
        // reader has already consumed the whole object.
        return PollDetail(
            pollId = pollId ?: throw Util.missingProperty("pollId", "pollId", reader),
            nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
            question = question ?: throw Util.missingProperty("question", "question", reader),
            answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
            totalVotes = totalVotes ?: throw Util.missingProperty("totalVotes", "totalVotes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PollDetail?) {
        // Null is rejected rather than written as JSON null; callers that need nulls must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pollId")
        stringAdapter.toJson(writer, value_.pollId)
        writer.name("nodeId")
        stringAdapter.toJson(writer, value_.nodeId)
        writer.name("question")
        stringAdapter.toJson(writer, value_.question)
        writer.name("answers")
        listOfPollAnswerAdapter.toJson(writer, value_.answers)
        writer.name("totalVotes")
        intAdapter.toJson(writer, value_.totalVotes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PollDetail)"
}
