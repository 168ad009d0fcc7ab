/*
 * Turns a stored poll answer between JSON and StoredAnswerData, reading and writing answerId,
 * answer and votes. All three are required. fromJson collects them into nullable locals while
 * walking the object and builds the value only after endObject, when it can tell a missing key
 * from one that was read. Unknown keys are skipped, so JSON with extra keys still reads.
 */
package com.bradara.features.eidos.api.repository.polls

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of StoredAnswerData, in the shape of the generated adapters.
 */
class StoredAnswerDataJsonAdapter(moshi: Moshi) : JsonAdapter<StoredAnswerData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answerId", "answer", "votes")

    private val answerIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "answerId")

    private val answerAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "answer")

    /**
     * Boxed, so a JSON null comes back as null and reaches the elvis below, which names the
     * property in its error, instead of failing inside the int reader.
     */
    private val votesAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "votes")

    override fun toString(): String = "GeneratedJsonAdapter(StoredAnswerData)"

    override fun fromJson(reader: JsonReader): StoredAnswerData {
        var answerId: String? = null
        var answer: String? = null
        var votes: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a null value fails at once, naming the property and the
                // reader's path. For example, {"votes":null} throws for votes before any later key
                // is read.
                0 -> answerId = answerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId", "answerId", reader)
                1 -> answer = answerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer", reader)
                2 -> votes = votesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes", "votes", reader)
            }
        }
        reader.endObject()
        // The checks run in argument order, so {} fails naming answerId.
        // {"answerId":"a","answer":"Yes"} fails naming votes.
        return StoredAnswerData(
            answerId = answerId ?: throw Util.missingProperty("answerId", "answerId", reader),
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
            votes = votes ?: throw Util.missingProperty("votes", "votes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoredAnswerData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answerId")
        answerIdAdapter.toJson(writer, value_.answerId)
        writer.name("answer")
        answerAdapter.toJson(writer, value_.answer)
        writer.name("votes")
        votesAdapter.toJson(writer, value_.votes)
        writer.endObject()
    }
}
