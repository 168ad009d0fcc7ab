/*
 * Converts PollVoteBody to and from a JSON object with Moshi. fromJson reads the six names in
 * options into nullable locals and skips unknown keys. After endObject it builds the body,
 * throwing for any required string that is absent or explicitly null; only gamingHubUserId may be
 * missing or null. toJson writes all six names in a fixed order. PollVoteBody declares no default
 * values, so there is no mask and no reflective constructor path.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PollVoteBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PollVoteBody>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so this order and those
     * branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pollId", "nomineeId", "userId",
        "idProvider", "gamingHubUserId", "client")

    /**
     * Shared by the five non-null string properties; the last argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pollId")

    /**
     * A separate nullable adapter for gamingHubUserId, the one property whose null is kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gamingHubUserId")

    /**
     * Capacity 34 is the exact result length: 21 for the prefix, 12 for PollVoteBody and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PollVoteBody").append(')')
    }

    override fun fromJson(reader: JsonReader): PollVoteBody {
        return reader.run {
            beginObject()
            var pollId: String? = null
            var nomineeId: String? = null
            var userId: String? = null
            var idProvider: String? = null
            var gamingHubUserId: String? = null
            var client: String? = null

            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // Duplicate keys overwrite, so the last occurrence wins, and an explicit
                        // null fails immediately.
                        pollId = stringAdapter.fromJson(this) ?: throw unexpectedNull("pollId", "pollId", this)
                    }
                    1 -> {
                        nomineeId = stringAdapter.fromJson(this) ?: throw unexpectedNull("nomineeId", "nomineeId", this)
                    }
                    2 -> {
                        userId = stringAdapter.fromJson(this) ?: throw unexpectedNull("userId", "userId", this)
                    }
                    3 -> {
                        idProvider = stringAdapter.fromJson(this) ?: throw unexpectedNull("idProvider", "idProvider", this)
                    }
                    4 -> {
                        // No null check is made, and an absent key also leaves the value null, so
                        // both cases end the same way.
                        gamingHubUserId = nullableStringAdapter.fromJson(this)
                    }
                    5 -> {
                        client = stringAdapter.fromJson(this) ?: throw unexpectedNull("client", "client", this)
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Discards unknown keys together with their whole values so the reader
                        // stays on the next name.
                        skipValue()
                    }
                }
            }
            endObject()
            // A required property never seen in the object is reported here by missingProperty.
            PollVoteBody(
                pollId ?: throw missingProperty("pollId", "pollId", this),
                nomineeId ?: throw missingProperty("nomineeId", "nomineeId", this),
                userId ?: throw missingProperty("userId", "userId", this),
                idProvider ?: throw missingProperty("idProvider", "idProvider", this),
                gamingHubUserId,
                client ?: throw missingProperty("client", "client", this)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PollVoteBody?) {
        // Rejects a null body; wrap the adapter with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("pollId")
            stringAdapter.toJson(this, value.pollId)
            name("nomineeId")
            stringAdapter.toJson(this, value.nomineeId)
            name("userId")
            stringAdapter.toJson(this, value.userId)
            name("idProvider")
            stringAdapter.toJson(this, value.idProvider)
            name("gamingHubUserId")
            // gamingHubUserId goes through the nullable adapter, the one property here that may
            // hold null.
            nullableStringAdapter.toJson(this, value.gamingHubUserId)
            name("client")
            stringAdapter.toJson(this, value.client)
            endObject()
        }
    }
}
