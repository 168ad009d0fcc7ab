/*
 * Reads and writes the response object, whose required players array is parsed element by element
 * through the StatusPlayerTeaser adapter from the shared Moshi instance.
 */
package com.bradara.android.core.api.playerstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerStatusResponse>() {
    
    private val options = JsonReader.Options.of("players")

    /**
     * The adapter is looked up for the parameterized List<StatusPlayerTeaser> type, so each array
     * element goes through the StatusPlayerTeaser element adapter.
     */
    private val playersAdapter: JsonAdapter<List<StatusPlayerTeaser>> = moshi.adapter(Types.newParameterizedType(List::class.java, StatusPlayerTeaser::class.java), emptySet(), "players")

    override fun fromJson(reader: JsonReader): PlayerStatusResponse? {
        var players: List<StatusPlayerTeaser>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A players key holding JSON null fails at once; an empty array is accepted and
                // yields an empty list.
                0 -> players = playersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("players", "players", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no players key fails here instead of producing an empty list.
        return PlayerStatusResponse(players ?: throw Util.missingProperty("players", "players", reader))
    }

    override fun toJson(writer: JsonWriter, value: PlayerStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("players")
        playersAdapter.toJson(writer, value.players)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PlayerStatusResponse)"
    }
}
