/*
 * Moves LiveScore's matchId and matchStatus to and from the JSON keys "id" and "status", looking
 * up both value adapters once at construction.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [LiveScore] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class LiveScoreJsonAdapter(moshi: Moshi) : JsonAdapter<LiveScore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "matchId")

    private val adapterMatchStatus: JsonAdapter<MatchStatus> =
        moshi.adapter(MatchStatus::class.java, emptySet(), "matchStatus")

    override fun toString(): String = "GeneratedJsonAdapter(LiveScore)"

    override fun fromJson(reader: JsonReader): LiveScore {
        var matchId: String? = null
        var matchStatus: MatchStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is "id" and 1 is "status", in the order passed to Options.of; a null
                // here throws at once, naming both the Kotlin and the JSON name.
                0 -> matchId = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "id", reader)
                1 -> matchStatus = adapterMatchStatus.fromJson(reader) ?: throw Util.unexpectedNull("matchStatus", "status", reader)
                -1 -> {
                    // Any other key is skipped, name and then value, so the loop reaches the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only now, so {"id":"m1"} is read to the end and then fails for
        // matchStatus.
        return LiveScore(
            matchId = matchId ?: throw Util.missingProperty("matchId", "id", reader),
            matchStatus = matchStatus ?: throw Util.missingProperty("matchStatus", "status", reader),
        )
    }

    /**
     * Both fields are non-null, so the output always carries both keys.
     */
    override fun toJson(writer: JsonWriter, value_: LiveScore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapterString.toJson(writer, value_.matchId)
        writer.name("status")
        adapterMatchStatus.toJson(writer, value_.matchStatus)
        writer.endObject()
    }
}
