/*
 * Converts JSON objects with "player" and "team" keys to and from TeamPlayer, passing each value
 * to the Player or Team adapter that Moshi supplies once in the constructor. Reading collects both
 * fields in any order. It builds TeamPlayer only after the object closes, so a missing key and an
 * explicit null produce different errors. Writing always emits both keys, player first.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class TeamPlayerJsonAdapter(moshi: Moshi) : JsonAdapter<TeamPlayer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("player", "team")

    private val playerAdapter: JsonAdapter<Player> = moshi.adapter(Player::class.java, emptySet(),
        "player")

    private val teamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.java, emptySet(), "team")

    override fun fromJson(reader: JsonReader): TeamPlayer {
        var player: Player? = null
        var team: Team? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for player, 1 for team) or -1 for
            // any other key. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player",
                        "player", reader)
                1 ->
                    team = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"player": {...}}, the loop ends with team still null, so missingProperty
        // reports team.
        return TeamPlayer(
            player = player ?: throw Util.missingProperty("player", "player", reader),
            team = team ?: throw Util.missingProperty("team", "team", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamPlayer?) {
        // A null TeamPlayer is rejected here rather than written as JSON null. Callers that need
        // null must wrap this adapter with nullSafe.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("player")
        playerAdapter.toJson(writer, value_!!.player)
        writer.name("team")
        teamAdapter.toJson(writer, value_.team)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeamPlayer)"
}
