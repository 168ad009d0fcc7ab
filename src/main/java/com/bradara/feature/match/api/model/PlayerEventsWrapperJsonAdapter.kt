/*
 * Converts PlayerEventsWrapper to and from a JSON object with the keys "scorers", "redCards" and
 * "penaltyScorers". Each key holds a list that is read and written through the matching event
 * adapter from the given Moshi. No key is required, so a missing or null list never fails the
 * read, and {} reads into a wrapper with all three lists null.
 */
package com.bradara.feature.match.api.model

import com.bradara.feature.common.api.competition.models.Player
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [PlayerEventsWrapper] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerEventsWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerEventsWrapper>() {
    /**
     * Index 0 "scorers" fills goals and index 2 "penaltyScorers" fills penalties; the Kotlin names
     * appear only as the lookup labels below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scorers", "redCards", "penaltyScorers")

    /**
     * The list adapter reads each array entry through the adapter Moshi supplies for
     * GoalPlayerEvent, so an entry that adapter rejects fails the whole wrapper.
     */
    private val adapterListGoalPlayerEventNullable: JsonAdapter<List<PlayerEventsWrapper.GoalPlayerEvent>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerEventsWrapper.GoalPlayerEvent::class.java), emptySet(), "goals")

    private val adapterListRedCardPlayerEventNullable: JsonAdapter<List<PlayerEventsWrapper.RedCardPlayerEvent>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerEventsWrapper.RedCardPlayerEvent::class.java), emptySet(), "redCards")

    private val adapterListPenaltyPlayerEventNullable: JsonAdapter<List<PlayerEventsWrapper.PenaltyPlayerEvent>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerEventsWrapper.PenaltyPlayerEvent::class.java), emptySet(), "penalties")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerEventsWrapper)"

    override fun fromJson(reader: JsonReader): PlayerEventsWrapper {
        var goals: List<PlayerEventsWrapper.GoalPlayerEvent>? = null
        var redCards: List<PlayerEventsWrapper.RedCardPlayerEvent>? = null
        var penalties: List<PlayerEventsWrapper.PenaltyPlayerEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch stores the list as read, null included; a repeated key replaces the
                // earlier list instead of joining them.
                0 -> goals = adapterListGoalPlayerEventNullable.fromJson(reader)
                1 -> redCards = adapterListRedCardPlayerEventNullable.fromJson(reader)
                2 -> penalties = adapterListPenaltyPlayerEventNullable.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name and then value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerEventsWrapper(
            goals = goals,
            redCards = redCards,
            penalties = penalties,
        )
    }

    /**
     * Writes the three keys in a fixed order under their JSON names; a null list goes through
     * nullValue and is dropped with its name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerEventsWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scorers")
        adapterListGoalPlayerEventNullable.toJson(writer, value_.goals)
        writer.name("redCards")
        adapterListRedCardPlayerEventNullable.toJson(writer, value_.redCards)
        writer.name("penaltyScorers")
        adapterListPenaltyPlayerEventNullable.toJson(writer, value_.penalties)
        writer.endObject()
    }
}
