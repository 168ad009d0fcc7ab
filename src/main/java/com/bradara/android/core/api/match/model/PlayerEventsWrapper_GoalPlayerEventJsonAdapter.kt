/*
 * Maps a goal event JSON object to PlayerEventsWrapper.GoalPlayerEvent and back, delegating each
 * field to an adapter fetched once from Moshi in the constructor. fromJson reads keys in any order
 * into local nullables and skips unknown ones. It builds the event only after endObject, so all
 * four fields must be present and non-null. The nested time object goes through whatever adapter
 * Moshi resolves for Time. toJson emits player, teamId, time and goalType in that fixed order.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class PlayerEventsWrapper_GoalPlayerEventJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerEventsWrapper.GoalPlayerEvent>() {
    /**
     * The order here must match the indices 0 to 3 used by the when in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("player", "teamId", "time", "goalType")

    private val playerAdapter: JsonAdapter<Player> = moshi.adapter(Player::class.java, emptySet(),
            "player")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "teamId")

    /**
     * Declared non-null, matching the unexpectedNull check applied to time in fromJson.
     */
    private val timeAdapter: JsonAdapter<PlayerEventsWrapper.BasePlayerEvent.Time> =
            moshi.adapter(PlayerEventsWrapper.BasePlayerEvent.Time::class.java, emptySet(), "time")

    private val goalTypeAdapter: JsonAdapter<PlayerEventsWrapper.GoalPlayerEvent.GoalType> =
            moshi.adapter(PlayerEventsWrapper.GoalPlayerEvent.GoalType::class.java, emptySet(),
            "goalType")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerEventsWrapper.GoalPlayerEvent)"

    override fun fromJson(reader: JsonReader): PlayerEventsWrapper.GoalPlayerEvent {
        var player: Player? = null
        var teamId: kotlin.String? = null
        var time: PlayerEventsWrapper.BasePlayerEvent.Time? = null
        var goalType: PlayerEventsWrapper.GoalPlayerEvent.GoalType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the matched option's index, or -1 when the key is not one of the
            // four names.
            when (reader.selectName(options)) {
                // Each field rejects an explicit JSON null at once with unexpectedNull, before the
                // rest of the object is read.
                0 -> player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player",
                        "player", reader)
                1 -> teamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId",
                        "teamId", reader)
                2 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                        "time", reader)
                3 -> goalType = goalTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goalType",
                        "goalType", reader)
                -1 -> {
                    // Unknown keys are dropped name and value together, so extra fields in the
                    // payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty, naming the property and the reader's path. For
        // example, an object without goalType fails here even if the other three keys parsed.
        return PlayerEventsWrapper.GoalPlayerEvent(
                player = player ?: throw Util.missingProperty("player", "player", reader),
                teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                goalType = goalType ?: throw Util.missingProperty("goalType", "goalType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerEventsWrapper.GoalPlayerEvent?) {
        // Null handling is left to the nullSafe() wrapper. Without it, a null event fails here
        // before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        playerAdapter.toJson(writer, value_.player)
        writer.name("teamId")
        stringAdapter.toJson(writer, value_.teamId)
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("goalType")
        goalTypeAdapter.toJson(writer, value_.goalType)
        writer.endObject()
    }
}
