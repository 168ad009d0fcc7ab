/*
 * Turns a stored poll between JSON and StoredPollData: its poll and node ids, question, the id of
 * the answer voted for, its answers and the vote total. fromJson walks the object once, storing
 * each known key in a nullable local and skipping others. After endObject it checks that every
 * required property arrived. Only votedAnswerId may be absent or null. A null under any other key
 * fails at once, and a missing key fails when the value is built. toJson writes the six properties
 * back in the options order.
 */
package com.bradara.features.eidos.api.repository.polls

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of StoredPollData, in the shape of the generated adapters.
 */
class StoredPollDataJsonAdapter(moshi: Moshi) : JsonAdapter<StoredPollData>() {
    /**
     * Positions in this list are the branch numbers in fromJson: pollId is 0 and totalVotes is 5,
     * so the list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pollId", "nodeId", "question", "votedAnswerId", "answers", "totalVotes")

    private val pollIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pollId")

    private val nodeIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nodeId")

    private val questionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "question")

    /**
     * The one adapter typed as nullable. Its result goes into the value with no null check.
     */
    private val votedAnswerIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "votedAnswerId")

    /**
     * Reads the answers array with the element adapter Moshi finds for StoredAnswerData. A failure
     * inside any one answer fails the whole poll.
     */
    private val answersAdapter: JsonAdapter<List<StoredAnswerData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StoredAnswerData::class.java), emptySet(), "answers")

    private val totalVotesAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalVotes")

    override fun toString(): String = "GeneratedJsonAdapter(StoredPollData)"

    override fun fromJson(reader: JsonReader): StoredPollData {
        var pollId: String? = null
        var nodeId: String? = null
        var question: String? = null
        var votedAnswerId: String? = null
        var answers: List<StoredAnswerData>? = null
        var totalVotes: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value, since each branch reassigns its local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> pollId = pollIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pollId", "pollId", reader)
                1 -> nodeId = nodeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "nodeId", reader)
                2 -> question = questionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)
                // No elvis here, so an explicit null and a missing key both leave votedAnswerId
                // null.
                3 -> votedAnswerId = votedAnswerIdAdapter.fromJson(reader)
                4 -> answers = answersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers", "answers", reader)
                5 -> totalVotes = totalVotesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVotes", "totalVotes", reader)
            }
        }
        reader.endObject()
        // The required checks run in argument order. {"pollId":"p"} fails naming nodeId, the first
        // property still missing.
        return StoredPollData(
            pollId = pollId ?: throw Util.missingProperty("pollId", "pollId", reader),
            nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
            question = question ?: throw Util.missingProperty("question", "question", reader),
            votedAnswerId = votedAnswerId,
            answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
            totalVotes = totalVotes ?: throw Util.missingProperty("totalVotes", "totalVotes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoredPollData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pollId")
        pollIdAdapter.toJson(writer, value_.pollId)
        writer.name("nodeId")
        nodeIdAdapter.toJson(writer, value_.nodeId)
        writer.name("question")
        questionAdapter.toJson(writer, value_.question)
        writer.name("votedAnswerId")
        // A null votedAnswerId reaches the writer as a null value, which the writer's
        // serializeNulls setting keeps or drops.
        votedAnswerIdAdapter.toJson(writer, value_.votedAnswerId)
        writer.name("answers")
        answersAdapter.toJson(writer, value_.answers)
        writer.name("totalVotes")
        totalVotesAdapter.toJson(writer, value_.totalVotes)
        writer.endObject()
    }
}
