/*
 * Maps a JSON object to PlayerOfTheMatch and back with a Player adapter and a nullable String
 * adapter taken from the given Moshi instance. fromJson requires player and accepts teamId as
 * absent or null. toJson writes both names in order.
 */
package com.bradara.feature.match.api.model

import com.bradara.feature.common.api.competition.models.Player
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [PlayerOfTheMatch] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerOfTheMatchJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerOfTheMatch>() {
    /**
     * Index 0 is player and index 1 is teamId in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("player", "teamId")

    private val adapterPlayer: JsonAdapter<Player> =
        moshi.adapter(Player::class.java, emptySet(), "player")

    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "teamId")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerOfTheMatch)"

    override fun fromJson(reader: JsonReader): PlayerOfTheMatch {
        var player: Player? = null
        var teamId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A player sent as null fails here at once; one never sent passes the loop and
                // fails at missingProperty below.
                0 -> player = adapterPlayer.fromJson(reader) ?: throw Util.unexpectedNull("player", "player", reader)
                // There is no elvis here, so a teamId of JSON null, or no teamId key, leaves
                // teamId null.
                1 -> teamId = adapterStringNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerOfTheMatch(
            player = player ?: throw Util.missingProperty("player", "player", reader),
            teamId = teamId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerOfTheMatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        adapterPlayer.toJson(writer, value_.player)
        writer.name("teamId")
        // A null teamId is handed to the writer as a null value, which the writer keeps or drops
        // according to its serializeNulls setting.
        adapterStringNullable.toJson(writer, value_.teamId)
        writer.endObject()
    }
}
