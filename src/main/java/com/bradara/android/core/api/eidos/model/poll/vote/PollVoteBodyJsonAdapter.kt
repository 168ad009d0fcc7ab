/*
 * Converts PollVoteBody to and from a JSON object with the keys siteName, pollId, answerId, nodeId
 * and client. Reading matches each key against a prebuilt options table and fills one local per
 * field. The object is built only after the closing brace, so every key is required and none may
 * be null. Writing emits all five keys in a fixed order through one shared String adapter.
 */
package com.bradara.android.core.api.eidos.model.poll.vote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PollVoteBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PollVoteBody>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options = JsonReader.Options.of("siteName", "pollId", "answerId", "nodeId", "client")

    /**
     * One String adapter serves all five fields; the trailing name only labels this adapter in
     * Moshi error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "siteName")

    override fun toString(): String = "GeneratedJsonAdapter(PollVoteBody)"

    override fun fromJson(reader: JsonReader): PollVoteBody {
        reader.beginObject()
        var siteName: String? = null
        var pollId: String? = null
        var answerId: String? = null
        var nodeId: String? = null
        var client: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once instead of being stored, and a
                // repeated key overwrites the earlier value.
                0 -> siteName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteName", "siteName", reader)
                1 -> pollId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pollId", "pollId", reader)
                2 -> answerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId", "answerId", reader)
                3 -> nodeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "nodeId", reader)
                4 -> client = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                else -> {
                    // selectName gives -1 for any key outside options, so that name and its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws missingProperty naming
        // that field.
        return PollVoteBody(
                siteName = siteName ?: throw Util.missingProperty("siteName", "siteName", reader),
                pollId = pollId ?: throw Util.missingProperty("pollId", "pollId", reader),
                answerId = answerId ?: throw Util.missingProperty("answerId", "answerId", reader),
                nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
                client = client ?: throw Util.missingProperty("client", "client", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PollVoteBody?) {
        // This adapter rejects null; callers that need null output must wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("siteName")
        stringAdapter.toJson(writer, value.siteName)
        writer.name("pollId")
        stringAdapter.toJson(writer, value.pollId)
        writer.name("answerId")
        stringAdapter.toJson(writer, value.answerId)
        writer.name("nodeId")
        stringAdapter.toJson(writer, value.nodeId)
        writer.name("client")
        stringAdapter.toJson(writer, value.client)
        writer.endObject()
    }
}
