/*
 * Reads and writes TeamPlayer as a JSON object holding a player and a team. It delegates each part
 * to the adapter Moshi returns for Player or Team and builds the pair once the whole object has
 * been read.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The JSON form of TeamPlayer, in the shape of the generated adapters.
 */
class TeamPlayerJsonAdapter(moshi: Moshi) : JsonAdapter<TeamPlayer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("player", "team")

    private val playerAdapter: JsonAdapter<Player> =
        moshi.adapter(Player::class.java, emptySet(), "player")

    private val teamAdapter: JsonAdapter<Team> =
        moshi.adapter(Team::class.java, emptySet(), "team")

    override fun toString(): String = "GeneratedJsonAdapter(TeamPlayer)"

    override fun fromJson(reader: JsonReader): TeamPlayer {
        var player: Player? = null
        var team: Team? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped. An explicit null for either key throws at that key, and a
            // key that never appears throws after endObject, so both parts are required; if a key
            // repeats, its last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player", "player", reader)
                1 -> team = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)
            }
        }
        reader.endObject()
        return TeamPlayer(
            player = player ?: throw Util.missingProperty("player", "player", reader),
            team = team ?: throw Util.missingProperty("team", "team", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamPlayer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both nested objects are written in full by their own adapters, player first, so the
        // output has the same two keys that fromJson expects.
        writer.beginObject()
        writer.name("player")
        playerAdapter.toJson(writer, value_.player)
        writer.name("team")
        teamAdapter.toJson(writer, value_.team)
        writer.endObject()
    }
}
