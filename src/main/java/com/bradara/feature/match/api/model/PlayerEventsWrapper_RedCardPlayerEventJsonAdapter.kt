/*
 * Converts a red-card event between JSON and PlayerEventsWrapper.RedCardPlayerEvent, using one
 * child adapter per property built once from the Moshi instance. fromJson collects values into
 * nullable locals by option index and skips unknown keys. After the closing brace it requires
 * player and teamId and leaves time optional. toJson emits the same three names in declaration
 * order.
 */
package com.bradara.feature.match.api.model

import com.bradara.feature.common.api.competition.models.Player
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [PlayerEventsWrapper.RedCardPlayerEvent] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerEventsWrapper_RedCardPlayerEventJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerEventsWrapper.RedCardPlayerEvent>() {
    /**
     * selectName returns the position in this list, 0 for player to 2 for time, which the when
     * branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("player", "teamId", "time")

    private val adapterPlayer: JsonAdapter<Player> =
        moshi.adapter(Player::class.java, emptySet(), "player")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "teamId")

    private val adapterTimeNullable: JsonAdapter<PlayerEventsWrapper.Time?> =
        moshi.adapter(PlayerEventsWrapper.Time::class.java, emptySet(), "time")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerEventsWrapper.RedCardPlayerEvent)"

    override fun fromJson(reader: JsonReader): PlayerEventsWrapper.RedCardPlayerEvent {
        var player: Player? = null
        var teamId: String? = null
        var time: PlayerEventsWrapper.Time? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> player = adapterPlayer.fromJson(reader) ?: throw Util.unexpectedNull("player", "player", reader)
                // Example: with "teamId":null the read fails here with unexpectedNull, whereas
                // leaving teamId out fails after endObject with missingProperty.
                1 -> teamId = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "teamId", reader)
                // A null or missing time is kept as null; a repeated key overwrites the earlier
                // value.
                2 -> time = adapterTimeNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run only here, after the whole object is read, so key order in the
        // JSON does not matter.
        return PlayerEventsWrapper.RedCardPlayerEvent(
            player = player ?: throw Util.missingProperty("player", "player", reader),
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
            time = time,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerEventsWrapper.RedCardPlayerEvent?) {
        // A null event throws at once; wrap the adapter with nullSafe() where the value may be
        // absent.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        adapterPlayer.toJson(writer, value_.player)
        writer.name("teamId")
        adapterString.toJson(writer, value_.teamId)
        writer.name("time")
        adapterTimeNullable.toJson(writer, value_.time)
        writer.endObject()
    }
}
