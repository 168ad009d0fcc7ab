/*
 * Reads and writes MatchBroadcasterCollection as a JSON object with broadcasters and matchId keys,
 * both required and non-null. The broadcasters list goes through the Moshi adapter for
 * List<MatchBroadcaster>, which applies the per-broadcaster adapter to each element. Writing
 * always emits broadcasters first, then matchId.
 */
package com.bradara.android.core.api.broadcaster.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchBroadcasterCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchBroadcasterCollection>() {

    /**
     * Index 0 maps to broadcasters and 1 to matchId, and the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("broadcasters", "matchId")

    private val broadcastersAdapter: JsonAdapter<List<MatchBroadcaster>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatchBroadcaster::class.java), emptySet(), "broadcasters")

    private val matchIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "matchId")

    override fun fromJson(reader: JsonReader): MatchBroadcasterCollection {
        var broadcasters: List<MatchBroadcaster>? = null
        var matchId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each known key overwrites its local, so a repeated key keeps its last value. Other
            // keys and their values are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    broadcasters = broadcastersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("broadcasters", "broadcasters", reader)
                }
                1 -> {
                    matchId = matchIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "matchId", reader)
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Both fields are checked only after endObject, so key order in the input does not matter:
        // matchId before broadcasters parses the same.
        return MatchBroadcasterCollection(
            broadcasters = broadcasters ?: throw Util.missingProperty("broadcasters", "broadcasters", reader),
            matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MatchBroadcasterCollection?) {
        // Null values are rejected here; the adapter has to be wrapped with nullSafe() to write a
        // JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("broadcasters")
        broadcastersAdapter.toJson(writer, value.broadcasters)
        writer.name("matchId")
        matchIdAdapter.toJson(writer, value.matchId)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(").append("MatchBroadcasterCollection").append(')') }
}
