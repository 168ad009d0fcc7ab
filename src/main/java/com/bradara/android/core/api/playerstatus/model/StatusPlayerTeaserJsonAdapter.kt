/*
 * Reads and writes one status entry that pairs a player object with its status object; both are
 * required, and each is handled by its own adapter from the shared Moshi instance.
 */
package com.bradara.android.core.api.playerstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusPlayerTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<StatusPlayerTeaser>() {
    
    private val options = JsonReader.Options.of("player", "status")

    /**
     * Both nested adapters are resolved once in the constructor and reused for every entry that is
     * read or written.
     */
    private val playerAdapter: JsonAdapter<InjuredPlayer> = moshi.adapter(InjuredPlayer::class.java, emptySet(), "player")

    private val statusAdapter: JsonAdapter<InjuryAndSuspensionStatus> = moshi.adapter(InjuryAndSuspensionStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): StatusPlayerTeaser? {
        var player: InjuredPlayer? = null
        var status: InjuryAndSuspensionStatus? = null
        reader.beginObject()
        // Keys may arrive in any order; each known key is stored by its index, other keys are
        // skipped with their values, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player", "player", reader)
                1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The player check runs first, so an entry missing both keys reports player as the missing
        // field.
        return StatusPlayerTeaser(player ?: throw Util.missingProperty("player", "player", reader), status ?: throw Util.missingProperty("status", "status", reader))
    }

    override fun toJson(writer: JsonWriter, value: StatusPlayerTeaser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StatusPlayerTeaser)"
    }
}
