/*
 * Reads and writes PlayerEventsWrapper.PenaltyPlayerEvent with Moshi, using the same
 * scan-then-construct pattern as the goal event adapter but with penaltyType in place of goalType.
 * Unlike the goal event, time is optional here: its adapter is typed nullable, no null check
 * follows its read, and no missingProperty guards it. player, teamId and penaltyType stay required
 * and fail the whole read when null or missing.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class PlayerEventsWrapper_PenaltyPlayerEventJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerEventsWrapper.PenaltyPlayerEvent>() {
    /**
     * The positions in this list are the indices matched by the when in fromJson, so both must
     * change together.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("player", "teamId", "time", "penaltyType")

    private val playerAdapter: JsonAdapter<Player> = moshi.adapter(Player::class.java, emptySet(),
            "player")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "teamId")

    /**
     * Typed as nullable Time so a null may pass both when reading and when toJson writes an event
     * whose time is null.
     */
    private val timeAdapter: JsonAdapter<PlayerEventsWrapper.BasePlayerEvent.Time?> =
            moshi.adapter(PlayerEventsWrapper.BasePlayerEvent.Time::class.java, emptySet(), "time")

    private val penaltyTypeAdapter: JsonAdapter<PlayerEventsWrapper.PenaltyPlayerEvent.PenaltyType> =
            moshi.adapter(PlayerEventsWrapper.PenaltyPlayerEvent.PenaltyType::class.java,
            emptySet(), "penaltyType")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerEventsWrapper.PenaltyPlayerEvent)"

    override fun fromJson(reader: JsonReader): PlayerEventsWrapper.PenaltyPlayerEvent {
        var player: Player? = null
        var teamId: kotlin.String? = null
        var time: PlayerEventsWrapper.BasePlayerEvent.Time? = null
        var penaltyType: PlayerEventsWrapper.PenaltyPlayerEvent.PenaltyType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any required field throws unexpectedNull as soon as it
                // is read.
                0 -> player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player",
                        "player", reader)
                1 -> teamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId",
                        "teamId", reader)
                // Whatever timeAdapter returns is kept, including null, and an absent time key
                // also leaves it null.
                2 -> time = timeAdapter.fromJson(reader)
                3 -> penaltyType = penaltyTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("penaltyType",
                        "penaltyType", reader)
                -1 -> {
                    // Unrecognised keys are skipped along with their values so parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only player, teamId and penaltyType are checked. An object without a time key still
        // yields an event whose time is null.
        return PlayerEventsWrapper.PenaltyPlayerEvent(
                player = player ?: throw Util.missingProperty("player", "player", reader),
                teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
                time = time,
                penaltyType = penaltyType ?: throw Util.missingProperty("penaltyType",
                        "penaltyType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerEventsWrapper.PenaltyPlayerEvent?) {
        // Passing a null event fails before any output is written. Null events need the nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        playerAdapter.toJson(writer, value_.player)
        writer.name("teamId")
        stringAdapter.toJson(writer, value_.teamId)
        writer.name("time")
        // time goes to timeAdapter even when null, so that adapter and the writer decide how the
        // null is written.
        timeAdapter.toJson(writer, value_.time)
        writer.name("penaltyType")
        penaltyTypeAdapter.toJson(writer, value_.penaltyType)
        writer.endObject()
    }
}
