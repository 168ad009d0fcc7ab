/*
 * Converts one goal event to and from a JSON object with the keys "player", "teamId", "time" and
 * "goalType". Construction fetches the four value adapters. fromJson collects keys in any order
 * and builds the event after the closing brace, and toJson writes them back in that same order.
 * player, teamId and goalType are required; time may be absent or null.
 */
package com.bradara.feature.match.api.model

import com.bradara.feature.common.api.competition.models.Player
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [PlayerEventsWrapper.GoalPlayerEvent] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerEventsWrapper_GoalPlayerEventJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerEventsWrapper.GoalPlayerEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("player", "teamId", "time", "goalType")

    /**
     * Looked up at construction with the field name as error label; a Moshi with no Player adapter
     * fails here.
     */
    private val adapterPlayer: JsonAdapter<Player> =
        moshi.adapter(Player::class.java, emptySet(), "player")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "teamId")

    private val adapterTimeNullable: JsonAdapter<PlayerEventsWrapper.Time?> =
        moshi.adapter(PlayerEventsWrapper.Time::class.java, emptySet(), "time")

    /**
     * With Moshi's built-in enum adapter, goalType is matched by constant name, so "OWN" and
     * "OWN_GOAL" both read without error but stay distinct values.
     */
    private val adapterGoal: JsonAdapter<PlayerEventsWrapper.Goal> =
        moshi.adapter(PlayerEventsWrapper.Goal::class.java, emptySet(), "goalType")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerEventsWrapper.GoalPlayerEvent)"

    /**
     * Example: {"player":{…},"teamId":"t1","goalType":"GOAL"} yields an event with time null;
     * dropping "teamId" instead fails after the loop with a missing-property error.
     */
    override fun fromJson(reader: JsonReader): PlayerEventsWrapper.GoalPlayerEvent {
        var player: Player? = null
        var teamId: String? = null
        var time: PlayerEventsWrapper.Time? = null
        var goalType: PlayerEventsWrapper.Goal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for any required key throws here, naming both the property and the JSON
                // key.
                0 -> player = adapterPlayer.fromJson(reader) ?: throw Util.unexpectedNull("player", "player", reader)
                1 -> teamId = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "teamId", reader)
                2 -> time = adapterTimeNullable.fromJson(reader)
                3 -> goalType = adapterGoal.fromJson(reader) ?: throw Util.unexpectedNull("goalType", "goalType", reader)
                -1 -> {
                    // Unknown keys are skipped, name then value, so the next selectName sees a
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerEventsWrapper.GoalPlayerEvent(
            player = player ?: throw Util.missingProperty("player", "player", reader),
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
            time = time,
            goalType = goalType ?: throw Util.missingProperty("goalType", "goalType", reader),
        )
    }

    /**
     * time is the only value that can be null on the way out; with serializeNulls off the writer
     * drops it and its name, and fromJson reads the missing key back as null.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerEventsWrapper.GoalPlayerEvent?) {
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
        writer.name("goalType")
        adapterGoal.toJson(writer, value_.goalType)
        writer.endObject()
    }
}
