/*
 * Converts Submit objects to and from JSON objects through Moshi. The votes list is handed to
 * Moshi's List<Vote> adapter, which resolves each element through Moshi's adapter for Vote. Only
 * votes is required; user_uuid and username may be missing or null and then stay null. Unknown
 * keys are skipped when reading.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubmitJsonAdapter(moshi: Moshi) : JsonAdapter<Submit>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "votes",
        "user_uuid",
        "username"
    )
    /**
     * The List<Vote> type is built at runtime because Kotlin generics are erased, which lets Moshi
     * choose a collection adapter.
     */
    private val listOfVoteAdapter: JsonAdapter<List<Vote>> = moshi.adapter(Types.newParameterizedType(List::class.java, Vote::class.java), emptySet(), "votes")
    /**
     * One nullable String adapter serves both user_uuid and username.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userUuid")

    override fun fromJson(reader: JsonReader): Submit {
        var votes: List<Vote>? = null
        var userUuid: String? = null
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a JSON null or a
                // missing votes key fails.
                0 -> votes = listOfVoteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("votes", "votes", reader)
                1 -> userUuid = nullableStringAdapter.fromJson(reader)
                2 -> username = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Submit(
                votes = votes ?: throw Util.missingProperty("votes", "votes", reader),
                userUuid = userUuid,
                username = username
        )
    }

    override fun toJson(writer: JsonWriter, value: Submit?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("votes")
        listOfVoteAdapter.toJson(writer, value.votes)
        writer.name("user_uuid")
        nullableStringAdapter.toJson(writer, value.userUuid)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Submit)"
}
